/*
 * Lets one object serve where a Kotlin no-argument function or a Runnable is expected; either way
 * it calls sendNotifications on its scheduler.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

/** The task that sends a scheduler's pending changes. */
public final class NotificationTask implements Function0<Object>, Runnable {
    public final ApplyScheduler scheduler;
    public final int kind;

    public NotificationTask(ApplyScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        scheduler.sendNotifications();
        // Unit is returned because Function0 must give back a value.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void run() {
        // Running simply delegates to invoke, so both ways in do the same work.
        invoke();
    }
}
