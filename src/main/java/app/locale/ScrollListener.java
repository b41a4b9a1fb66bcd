package app.locale;

import androidx.core.widget.NestedScrollView;

/** Told when a scroll view scrolls, when it is reset, and when the operation it watches starts. */
public interface ScrollListener {
    void reset();

    void onScrollChanged(NestedScrollView scrollView);
}
