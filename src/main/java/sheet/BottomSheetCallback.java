package sheet;

import drag.SwipeRefreshHelper;

/** Keeps a bottom sheet settling towards its target state, one frame at a time. */
public class BottomSheetCallback {
    public final Object behavior;
    public final SwipeRefreshHelper dragHelper;
    public boolean posted;
    public int targetState;

    public BottomSheetCallback(Object behavior, SwipeRefreshHelper dragHelper) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
    }

    public void continueSettlingTo(int state) {
        targetState = state;
        posted = true;
    }
}
