/*
 * Answers whether the calling thread is the main looper's thread; the constructor also creates a
 * four-thread pool using BackgroundThreadFactory.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.Executors;

import alarm.AppHelpers;

public final class BackgroundExecutor extends AppHelpers {
    public final Object lock = new Object();

    public BackgroundExecutor() {
        Executors.newFixedThreadPool(4, new BackgroundThreadFactory());
    }

    public final boolean isMainThread() {
        // Compares thread identity, so this is true only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
