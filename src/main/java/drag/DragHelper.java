package drag;

import android.widget.OverScroller;

/** Drags or settles a view: its drag state and the scroller that settles it. */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public final OverScroller scroller;
    public int dragState = STATE_IDLE;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** Moves the settle on; false once it is done, when the helper goes idle. */
    public boolean continueSettling() {
        if (dragState == STATE_SETTLING && scroller.computeScrollOffset() && !scroller.isFinished()) {
            return true;
        }
        setDragState(STATE_IDLE);
        return false;
    }
}
