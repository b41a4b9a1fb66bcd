/*
 * Holds a row's root layout, icon and label. Both constructors fill the same three fields and
 * differ only in argument order and in the extra int of the first.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * The trailing int is not stored.
     */
    public ItemBinding(
            @NonNull LinearLayout root, @NonNull ImageView iconView,
            @NonNull TextView labelView,
            int unused) {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public ItemBinding(
            @NonNull LinearLayout root, @NonNull TextView labelView,
            @NonNull ImageView iconView) {
        this.root = root;
        this.labelView = labelView;
        this.iconView = iconView;
    }
}
