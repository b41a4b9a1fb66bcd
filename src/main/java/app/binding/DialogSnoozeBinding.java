/*
 * Holds the dialog's title, list and OK and cancel buttons as final references, each stored once
 * by the constructor. The three TextView parameters share a type, so their order alone tells them
 * apart.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of snooze_dialog, the settings screen's language dialog. */
public final class DialogSnoozeBinding {
    public final LinearLayout root;
    public final TextView cancelDialogBtn;
    public final TextView okDialogBtn;
    public final RecyclerView snoozeDialogRv;
    public final TextView titleDialog;

    public DialogSnoozeBinding(LinearLayout root, TextView cancelDialogBtn, TextView okDialogBtn, RecyclerView snoozeDialogRv, TextView titleDialog, int kind) {
        this.root = root;
        this.cancelDialogBtn = cancelDialogBtn;
        this.okDialogBtn = okDialogBtn;
        this.snoozeDialogRv = snoozeDialogRv;
        this.titleDialog = titleDialog;
    }
}
