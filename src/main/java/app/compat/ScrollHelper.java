package app.compat;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** Shows a dialog's scroll indicators only on the sides where its content can still scroll. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void updateScrollIndicators(NestedScrollView scrollView, View top, View bottom) {
        if (top != null) {
            top.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
