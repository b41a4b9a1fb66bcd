/*
 * Forwards clicks on the rating dialog's buttons to RateDialog.onButtonClick, which tells the
 * buttons apart by view ID.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {

    public final int action;
    public final RateDialog dialog;

    public RateClickListener(RateDialog rateDialog, int action) {
        this.action = action;
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RateDialog dialog = this.dialog;
        // Both action codes take the same path; checkNotNull throws if the view is null, before
        // the dialog sees it.
        switch (action) {
            case 0:
                Intrinsics.checkNotNull(view);
                dialog.onButtonClick(view);
                return;
            default:
                Intrinsics.checkNotNull(view);
                dialog.onButtonClick(view);
                return;
        }
    }
}
