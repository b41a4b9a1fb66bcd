/*
 * Creates every executor thread as a PriorityThread named fonts-androidx at priority 10, Android's
 * background thread priority.
 */
package app.fonts.loader;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory
{
    public final int priority = 10;
    public final String threadName = "fonts-androidx";

    @Override
    public final Thread newThread(Runnable runnable)
    {
        return new PriorityThread(runnable, this.threadName, this.priority);
    }
}
