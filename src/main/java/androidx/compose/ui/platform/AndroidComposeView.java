package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that hosts composed content: previousMotionEvent is the last hover or move event,
 * resendTime the time it was last sent, resendMotionEventRunnable sends it again and
 * sendSimulatedEvent(...) sends an event again; its snapshot observer runs what it draws.
 */
public class AndroidComposeView extends View {
    public MotionEvent previousMotionEvent;
    public long resendTime;
    /** Sends the last hover or move event again, as it was. */
    public final Runnable resendMotionEventRunnable = () -> {
        MotionEvent event = previousMotionEvent;
        if (event != null) {
            sendSimulatedEvent(event, event.getActionMasked(), resendTime, false);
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
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        dispatchGenericMotionEvent(copy);
        copy.recycle();
    }
}
