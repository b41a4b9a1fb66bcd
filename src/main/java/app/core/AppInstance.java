/*
 * Lazily creates one shared AppInstance with double-checked locking and lets callers ask, through
 * its BackgroundExecutor, whether they run on the Android main thread.
 */
package app.core;

import alarm.AppHelpers;

public final class AppInstance extends AppHelpers {
    /**
     * Volatile so a thread that skips the lock after the first null check sees a fully constructed
     * object.
     */
    public static volatile AppInstance instance;
    public final BackgroundExecutor executor = new BackgroundExecutor();

    public static AppInstance getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppInstance.class) {
            if (instance == null) {
                instance = new AppInstance();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return executor.isMainThread();
    }
}
