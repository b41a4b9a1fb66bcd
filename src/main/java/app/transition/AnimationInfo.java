package app.transition;

import android.view.View;
import android.view.WindowId;

/** A running animator's view, window, the values it ends at and the transition that made it. */
public final class AnimationInfo {
    public final View view;
    public final WindowId windowId;
    public final TransitionValues values;
    public final Transition transition;

    public AnimationInfo(View view, WindowId windowId, TransitionValues values, Transition transition) {
        this.view = view;
        this.windowId = windowId;
        this.values = values;
        this.transition = transition;
    }
}
