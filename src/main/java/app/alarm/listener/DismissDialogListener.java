/*
 * Closes the dialog given at construction when the view is clicked. The action value picks a
 * switch branch, but both the 0 case and the default case only call dismiss.
 */
package app.alarm.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        AlertDialog alertDialog = this.dialog;
        switch (currentAction) {
            case 0:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
