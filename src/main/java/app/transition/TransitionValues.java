package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** What a transition captured of one view, by property name. */
public final class TransitionValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
