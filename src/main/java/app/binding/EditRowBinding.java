/*
 * Holds the views of a row with an icon, a text input and several labels, exactly as the caller
 * hands them in; nothing here finds or checks them.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditRowBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final LinearLayout inputRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView closeIcon;

    /**
     * The trailing int is not stored. Views are kept exactly as passed, so a null given for a
     * label or the close icon stays null in its field.
     */
    public EditRowBinding(
            @NonNull LinearLayout root, @NonNull ImageView iconView,
            @NonNull EditText inputField,
            @NonNull LinearLayout inputRow,
            @Nullable TextView titleText,
            @Nullable TextView subtitleText,
            @NonNull LinearLayout actionRow,
            @Nullable TextView hintText,
            @Nullable ImageView closeIcon,
            int unused) {
        this.root = root;
        this.iconView = iconView;
        this.inputField = inputField;
        this.inputRow = inputRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
        this.hintText = hintText;
        this.closeIcon = closeIcon;
    }


    /**
     * Returns the LinearLayout that was passed as the first constructor argument, the top view of
     * the row.
     */
    @NonNull
    public final LinearLayout getRoot() {
        return root;
    }
}
