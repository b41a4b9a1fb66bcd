package dialog;

import android.content.Context;

/** AndroidX's AlertDialog, under the name some of the shrunk code gives it. */
public class DialogCompat extends DialogHandle {
    protected DialogCompat(Context context, int theme) {
        super(context, theme);
    }
}
