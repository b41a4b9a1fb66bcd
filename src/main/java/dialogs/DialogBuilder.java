package dialogs;

import android.content.Context;
import android.view.View;

import compat.AppDialog;

/** Builds the app's dialogs: an AlertDialog in the given theme that shows one custom view. */
public final class DialogBuilder {
    private final Context context;
    private final int theme;
    private View view;

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, theme);
        dialog.setView(view);
        return dialog;
    }
}
