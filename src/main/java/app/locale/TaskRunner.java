/*
 * Runs a ScrollListener's onStart once start has been called. Start fires the current task a
 * single time, and after that setTask fires each newly set task right away. Both methods lock on
 * the instance, and setTask waits while start is running the task.
 */
package app.locale;

public final class TaskRunner {

    public boolean started;
    public ScrollListener task;
    public boolean running;

    public final void start() {
        ScrollListener task;
        synchronized (this) {
            // Repeated start calls return here, so start fires the task at most once.
            if (started) {
                return;
            }
            started = true;
            running = true;
            // The task is copied under the lock so that onStart runs outside it.
            task = this.task;
        }
        try {
            if (task != null) {
                task.onStart();
            }
        } finally {
            synchronized (this) {
                running = false;
                notifyAll(); // Wakes setTask callers waiting for the run to finish.
            }
        }
    }

    public final void setTask(ScrollListener task) {
        synchronized (this) {
            // Interrupts are swallowed, and the loop keeps waiting until running is false.
            while (running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (this.task == task) {
                return;
            }
            this.task = task;
            if (!started || task == null) {
                return;
            }
        }
        task.onStart(); // Already started, so the new task runs right away.
    }
}
