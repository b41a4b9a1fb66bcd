package app.compat;

import android.content.Context;

import dialog.DialogCompat;

/** AndroidX's AlertDialog, under the name some of the shrunk code gives it. */
public class j_2 extends DialogCompat {
    protected j_2(Context context, int theme) {
        super(context, theme);
    }
}
