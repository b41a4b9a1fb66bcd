package sheet;

import drag.DragHelper;

/** Keeps a bottom sheet settling towards its target state, one frame at a time. */
public class BottomSheetCallback {
    public final Object behavior;
    public final DragHelper dragHelper;
    public boolean posted;
    public int targetState;

    public BottomSheetCallback(Object behavior, DragHelper dragHelper) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
    }

    public void continueSettlingTo(int state) {
        targetState = state;
        posted = true;
    }
}
