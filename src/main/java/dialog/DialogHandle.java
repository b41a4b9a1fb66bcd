package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AndroidX's AlertDialog, under the name some of the shrunk code gives it. */
public class DialogHandle extends AlertDialog {
    protected DialogHandle(Context context, int theme) {
        super(context, theme);
    }
}
