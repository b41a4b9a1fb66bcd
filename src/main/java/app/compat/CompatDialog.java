package app.compat;

import android.content.Context;

/** AndroidX's AlertDialog, under the name some of the shrunk code gives it. */
public class CompatDialog extends j_2 {
    protected CompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
