package compat;

import android.content.Context;

import app.compat.CompatDialog;

/**
 * The AlertDialog that DialogBuilder makes. The shrunk code holds it under several names
 * (DialogHandle, DialogCompat, j_2, CompatDialog), all of which it is.
 */
public final class AppDialog extends CompatDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
