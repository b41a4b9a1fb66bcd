/*
 * Holds the thirteen views of a screen layout rooted in a ConstraintLayout, so callers reach them
 * through fields instead of repeated lookups. The constructor stores what it receives with no
 * lookups or checks. Whatever code builds the holder therefore decides which view lands in each
 * field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageLeft;
    /**
     * Receives the first RecyclerView argument and listBottom the second, so swapping those two
     * arguments swaps the lists with no error.
     */
    @NonNull
    public final RecyclerView listTop;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final RecyclerView listBottom;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * Arguments map to fields one to one in declaration order. Only root differs from its
     * parameter name, which is rootView.
     */
    public HomeBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView imageLeft,
            @NonNull RecyclerView listTop,
            @NonNull ImageView imageRight,
            @NonNull TextView titleText,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LinearLayout panelLayout, @NonNull RecyclerView listBottom,
            @NonNull ImageView badgeView,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView captionText,
            @NonNull ImageView arrowView,
            @NonNull LinearLayout bottomPanel) {
        this.root = rootView;
        this.imageLeft = imageLeft;
        this.listTop = listTop;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.overlayLayout = overlayLayout;
        this.panelLayout = panelLayout;
        this.listBottom = listBottom;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.arrowView = arrowView;
        this.bottomPanel = bottomPanel;
    }

}
