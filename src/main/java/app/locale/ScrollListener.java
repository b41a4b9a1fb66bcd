package app.locale;

import androidx.core.widget.NestedScrollView;

/** Told when a scroll view scrolls, when it is reset, and when the operation it watches starts. */
public interface ScrollListener {
    /** What TaskRunner runs as it starts; a scroll listener does nothing then. */
    default void onStart() {
    }

    void reset();

    void onScrollChanged(NestedScrollView scrollView);
}
