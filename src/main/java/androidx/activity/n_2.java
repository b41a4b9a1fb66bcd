package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class n_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable
{
    public Runnable e;
    public final ComponentActivity g;
    public final long b;
    public boolean f;

    public n_2(androidx.fragment.app.FragmentActivity componentactivity)
    {
        this.f = false;
        this.g = componentactivity;
        // Listening may stop ten seconds after construction even if no task was ever executed.
        this.b = SystemClock.uptimeMillis() + 10000L;
    }

    public final void execute(Runnable r)
    {
        this.e = r;
        View decorView = this.g.getWindow().getDecorView();
        // A redraw is forced so that onDraw runs the stored task. invalidate() is called directly
        // only on the main looper thread.
        if (f) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new e_2(this, 1));
        }
    }


    // Stops listening once the pending task reports fully drawn, or after the deadline with nothing pending
    public final void onDraw()
    {
        Runnable runnable = this.e;
        if(runnable != null)
        {
            runnable.run();
            this.e = null;
            FullyDrawnReporter fullyDrawnreporter = this.g.getFullyDrawnReporter();
            boolean flag;
            flag = fullyDrawnreporter.isFullyDrawnReported();
            if(!flag)
                return;
        } else
        {
            if(SystemClock.uptimeMillis() <= this.b)
                return;
        }
        f = false;
        // The listener is removed from a posted runnable because ViewTreeObserver rejects removing
        // an OnDrawListener from inside its own onDraw.
        g.getWindow().getDecorView().post(this);
    }

    public final void run()
    {
        g.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
