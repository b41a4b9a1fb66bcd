/*
 * Shows a rating dialog with a star bar, a rate button and a cancel button. RatingChangeListener
 * copies each star change into the rating field. RateClickListener sends both button clicks to
 * onButtonClick, which acts on that rating and then cancels this dialog. Ratings of four or more
 * open a second dialog built from the redirect layout.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends Dialog {
    /**
     * Starts at five, so pressing rate without touching the stars takes the high-rating path.
     */
    public float rating = 5.0f;
    public TextView rateText;

    public RateDialog(SettingActivity settingActivity) {
        super(settingActivity);
    }

    // Low ratings only get a thank-you; high ratings get the redirect dialog
    public final void onButtonClick(View view) {
        if (view.getId() == R.id.tv_create) {
            // The threshold is strict: 3.5 shows the toast, while 4.0 opens the redirect dialog.
            if (this.rating < 4.0f) {
                Toast.makeText(getContext(), getContext().getString(R.string.thanks_for_rating), 0).show();
            } else {
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.sample_redirect_dialog);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Transparent window background, with the window sized to full width and
                // wrap-content height.
                window.setBackgroundDrawable(new ColorDrawable(0));
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setLayout(-1, -2);
                // The yes handler receives both this rating dialog and the new one; the cancel
                // handler receives only the new one.
                dialog.findViewById(R.id.tvYes).setOnClickListener(new app.settings.DialogClickListener(this, 2, dialog));
                dialog.findViewById(R.id.tvCancel).setOnClickListener(new DialogClickListener(dialog, 8));
                dialog.show();
            }
        }
        // Runs for every click, including the cancel button and the rate button at any rating, so
        // this dialog closes whether or not the redirect dialog opens.
        cancel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views exist only after setContentView, so rateText stays unset until onCreate runs;
        // RatingChangeListener reads it.
        setContentView(R.layout.dialog_rate);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rate_bar);
        View findViewById = findViewById(R.id.tv_create);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.rateText = (TextView) findViewById;
        TextView textView = (TextView) findViewById(R.id.tv_cancel);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        TextView textView2 = this.rateText;
        if (textView2 != null) {
            textView2.setOnClickListener(new RateClickListener(this, 0));
            textView.setOnClickListener(new RateClickListener(this, 1));
            TextView textView3 = this.rateText;
            if (textView3 != null) {
                textView3.setText(getContext().getString(R.string.rating_for_me));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvRate");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvRate");
            throw null;
        }
    }
}
