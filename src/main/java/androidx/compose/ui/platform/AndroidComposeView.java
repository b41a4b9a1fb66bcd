package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that hosts composed content: h0 is the last hover or move event, i0_3 the time it was
 * last sent, l0 sends it again and y(...) sends an event again; its snapshot observer runs what it
 * draws.
 */
public class AndroidComposeView extends View {
    public MotionEvent h0;
    public long i0_3;
    /** Sends the last hover or move event again, as it was. */
    public final Runnable l0 = () -> {
        MotionEvent event = h0;
        if (event != null) {
            y(event, event.getActionMasked(), i0_3, false);
        }
    };
    private final app.ui.SnapshotObserver snapshotObserver = new app.ui.SnapshotObserver();

    public AndroidComposeView(Context context) {
        super(context);
    }

    public app.ui.SnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    /** Sends a copy of the event again, as the given action, at the given time. */
    public void y(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        dispatchGenericMotionEvent(copy);
        copy.recycle();
    }
}
