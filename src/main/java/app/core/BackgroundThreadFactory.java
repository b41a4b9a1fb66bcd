/*
 * Wraps each task in a plain new Thread, setting nothing else on it.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

/** Makes BackgroundExecutor's pool threads. */
public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
