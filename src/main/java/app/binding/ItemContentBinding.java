/*
 * Holds a list item's ConstraintLayout root with a title, a subtitle, an icon and a RelativeLayout
 * container, all stored as passed.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemContentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerView;

    /**
     * Parameter rootView goes to field root, and every other parameter keeps its name. Title and
     * subtitle are both TextViews, so passing them swapped still compiles but puts the text in the
     * wrong places.
     */
    public ItemContentBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull TextView subtitleView,
            @NonNull RelativeLayout containerView) {
        this.root = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.containerView = containerView;
    }
}
