package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Watches state changes and sends them to its observer (Compose's SnapshotStateObserver): changes
 * wait in pending until the executor runs the notification task, scheduled once at a time.
 */
public final class ApplyScheduler {
    public final Object lock = new Object();
    public final AtomicReference<Object> pending = new AtomicReference<>();
    public final Function1<Object, Object> executor;
    public ScopedObserver observer;
    /** The observers that changes are sent to, each with the changes it is still to be told of. */
    public final app.stack.ObjectStack<ScopedObserver> observers = new app.stack.ObjectStack<>();
    /** Set while the observers are being told, so that a change they make waits for the next round. */
    public boolean isApplying;
    public boolean closed;
    private boolean scheduled;

    public ApplyScheduler(Function1<Object, Object> executor) {
        this.executor = executor;
    }

    /** True the first time after the last notifications went out, when a task must be scheduled. */
    public static boolean shouldSchedule(ApplyScheduler scheduler) {
        synchronized (scheduler.lock) {
            if (scheduler.scheduled) {
                return false;
            }
            scheduler.scheduled = true;
            return true;
        }
    }

    /** Sends what is pending to the observer. */
    public void sendNotifications() {
        Object changes;
        synchronized (lock) {
            scheduled = false;
            changes = pending.getAndSet(null);
        }
        if (changes != null && observer != null && !closed) {
            observer.dispatch(changes);
        }
    }

    /** Hands what is pending to each observer; true when there was something. */
    public static boolean hasPending(ApplyScheduler scheduler) {
        Object changes = scheduler.pending.getAndSet(null);
        if (changes == null) {
            return false;
        }
        synchronized (scheduler.observers) {
            for (Object observer : scheduler.observers.content) {
                ((ScopedObserver) observer).pendingValues.add(changes);
            }
        }
        return true;
    }
}
