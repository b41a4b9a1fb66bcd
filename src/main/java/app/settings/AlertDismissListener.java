/*
 * Click listener that dismisses an AlertDialog held in a shared ObjectRef, reading the reference
 * only when the click happens. Every action value, including unknown ones, leads to the same
 * dismiss call.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AlertDismissListener implements View.OnClickListener {
    /**
     * Shared holder whose element must contain an AlertDialog by the time a click arrives.
     */
    public final ObjectRef alertDialog;

    public final int action;
    public AlertDismissListener(ObjectRef objectRef, int action) {
        this.action = action;
        this.alertDialog = objectRef;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        ObjectRef alertDialog = this.alertDialog;
        switch (action) {
            case 0:
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            case 1:
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            case 2:
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            default:
                ((AlertDialog) alertDialog.element).dismiss();
                break;
        }
    }
}
