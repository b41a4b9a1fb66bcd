package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/** Runs a task on the activity's next frame and stops listening once the activity reports fully drawn. */
public final class FullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable
{
    /**
     * Holds only the latest task, since each execute call overwrites it; a task replaced before
     * the next draw never runs.
     */
    public Runnable pendingTask;
    public final ComponentActivity activity;
    /**
     * Uptime deadline ten seconds after construction; past it, a draw with nothing pending ends
     * the watch.
     */
    public final long endWatchTime;
    public boolean onDrawScheduled;

    public FullyDrawnExecutor(androidx.fragment.app.FragmentActivity activity)
    {
        this.onDrawScheduled = false;
        this.activity = activity;
        this.endWatchTime = SystemClock.uptimeMillis() + 10000L;
    }

    public final void execute(Runnable r)
    {
        this.pendingTask = r;
        View decorView = this.activity.getWindow().getDecorView();
        if (onDrawScheduled) {
            // The direct invalidate is used only on the main thread; other threads go through
            // postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new DeferredRunnable(this, 1));
        }
    }

    // Stops listening once the pending task reports fully drawn, or after the deadline with nothing pending
    public final void onDraw()
    {
        Runnable runnable = this.pendingTask;
        if(runnable != null)
        {
            runnable.run();
            // Cleared after running, so later draws don't repeat the task; if run throws, it stays
            // pending.
            this.pendingTask = null;
            if(!activity.getFullyDrawnReporter().isFullyDrawnReported())
                return;
        } else
        {
            if(SystemClock.uptimeMillis() <= this.endWatchTime)
                return;
        }
        onDrawScheduled = false;
        // Removal is posted rather than done here because ViewTreeObserver rejects removing an
        // OnDrawListener while it is dispatching onDraw.
        activity.getWindow().getDecorView().post(this);
    }

    public final void run()
    {
        // Runs from the post above, after draw dispatch has finished.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
