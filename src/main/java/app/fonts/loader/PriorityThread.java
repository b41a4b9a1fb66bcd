/*
 * Sets the thread's Linux scheduling priority from the stored value as it starts, then runs its
 * Runnable.
 */
package app.fonts.loader;

public final class PriorityThread extends Thread {
   public final int priority;

   public PriorityThread(Runnable runnable, String threadName, int priority) {
      super(runnable, threadName);
      this.priority = priority;
   }

   @Override
   public final void run() {
      android.os.Process.setThreadPriority(this.priority);
      super.run();
   }
}
