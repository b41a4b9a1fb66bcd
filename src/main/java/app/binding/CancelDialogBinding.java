/*
 * Binds a dialog layout's root LinearLayout and three TextViews found by id into one holder. bind
 * looks the children up one after another, and on the first lookup that returns null it throws
 * with that view's resource name. The constructor just stores views that are already found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tapovan.alarm.clock.app.R;

public final class CancelDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView dialogText;
    @NonNull
    public final TextView confirmButton;

    /**
     * The trailing int is not stored; bind passes 1.
     */
    public CancelDialogBinding(
            @NonNull LinearLayout rootView, @NonNull TextView cancelButton,
            @NonNull TextView dialogText,
            @NonNull TextView confirmButton,
            int unused) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogText = dialogText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static CancelDialogBinding bind(@NonNull View rootView) {
        // id always names the view about to be looked up, so the exception below reports the first
        // missing one: if dialog_text is absent, the message ends with its resource name and the
        // confirm button is never searched for.
        int id = R.id.cancel_dialog_btn;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_dialog_btn);
        if (cancelButton != null) {
            id = R.id.dialog_text;
            TextView dialogText = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_text);
            if (dialogText != null) {
                id = R.id.go_to_setting_dialog_btn;
                TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.go_to_setting_dialog_btn);
                if (confirmButton != null) {
                    // The root itself is cast, not looked up, so a root that is not a LinearLayout
                    // throws ClassCastException here rather than the missing-view error.
                    return new CancelDialogBinding((LinearLayout) rootView, cancelButton, dialogText,
                            confirmButton, 1);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
