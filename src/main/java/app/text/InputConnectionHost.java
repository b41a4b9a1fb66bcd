package app.text;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

/** The view that text input for composed content goes through. */
public final class InputConnectionHost {
    public final AndroidComposeView view;

    public InputConnectionHost(AndroidComposeView view) {
        this.view = view;
    }

    public View getTargetView() {
        return view;
    }
}
