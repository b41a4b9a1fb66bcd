package header;

import android.view.View;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behavior whose fling TaskRunnable steps: the fling's scroller, the header's offset,
 * the snap once the fling stops (H) and the first child that scrolls (E).
 */
public class HeaderScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /** Moves the header to the offset, kept within its scroll range. */
    public void setHeaderOffset(CoordinatorLayout parent, View header, int offset) {
        int range = ((AppBarLayout) header).getTotalScrollRange();
        setTopAndBottomOffset(Math.max(-range, Math.min(0, offset)));
    }

    /** A header left part way scrolled goes on to the nearer end. */
    public void snapToChildIfNeeded(CoordinatorLayout parent, LiftableHeader header) {
        int offset = getTopAndBottomOffset();
        int range = header.getTotalScrollRange();
        if (offset < 0 && offset > -range) {
            setTopAndBottomOffset(offset < -range / 2 ? -range : 0);
        }
    }

    /** The parent's first child that scrolls, or null. */
    public static View findFirstScrollingChild(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof AbsListView || child instanceof ScrollView) {
                return child;
            }
        }
        return null;
    }
}
