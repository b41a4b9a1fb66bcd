/*
 * Holds a profile row's ConstraintLayout root, a ShapeableImageView photo and two TextViews,
 * stored exactly as passed.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeableImageView photoView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The trailing int is not stored. titleView and subtitleView share a type, so their order must
     * match the views the caller found.
     */
    public ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleView,
            @NonNull ShapeableImageView photoView,
            @NonNull TextView subtitleView,
            int unused) {
        this.root = root;
        this.titleView = titleView;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
    }
}
