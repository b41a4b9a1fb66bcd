/*
 * Stores every rating bar change in RateDialog.rating, whether it comes from the user or from
 * code, and resets the rate button's text; onButtonClick later reads that rating.
 */
package app.ui.dialog;

import android.widget.RatingBar;
import android.widget.TextView;

import com.tapovan.alarm.clock.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateDialog dialog = this.dialog;
        dialog.rating = rating;
        TextView textView = dialog.rateText;
        if (textView != null) {
            textView.setText(dialog.getContext().getString(R.string.rating_for_me));
        } else {
            // Throws if a change arrives before RateDialog.onCreate has assigned rateText.
            Intrinsics.throwUninitializedPropertyAccessException("tvRate");
            throw null;
        }
    }
}
