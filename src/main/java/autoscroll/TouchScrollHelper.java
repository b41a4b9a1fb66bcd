package autoscroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list while a touch is held near its edge. */
public class TouchScrollHelper {
    public final FlingScroller scroller = new FlingScroller();
    public final View target;
    public final ListView listView;
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;

    public TouchScrollHelper(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /** Whether the list can still scroll the way the scroller goes. */
    public boolean shouldAnimate() {
        return scroller.targetVelocity != 0f && listView.canScrollList(scroller.targetVelocity > 0 ? 1 : -1);
    }
}
