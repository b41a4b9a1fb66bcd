package app.compat;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/**
 * A dialog's buttons and scroll indicators: its three buttons, the dialog and the handler a click
 * on one of them dismisses it through; the indicators show only where the content still scrolls.
 */
public final class ScrollHelper {
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public final Dialog dialog;
    public final Handler handler;

    public ScrollHelper(Dialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    public static void updateScrollIndicators(NestedScrollView scrollView, View top, View bottom) {
        if (top != null) {
            top.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
