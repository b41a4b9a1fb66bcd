/*
 * Click listener whose action code picks one of three dialog buttons: confirming a language choice
 * on the settings screen, opening the system notification settings from a permission screen, or
 * opening the store page from a rate dialog. Owner and argument are untyped and cast per action,
 * so a caller must pair the code with the matching owner type and either an ObjectRef holding an
 * AlertDialog (codes 0 and 1) or a Dialog (any other code); a mismatch throws ClassCastException
 * on click.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.example.alarm.App.Activitys.StartingActivity.Permission3Activity;
import com.tapovan.alarm.clock.app.R;

import alarm.AppHelpers;
import androidx.appcompat.app.AlertDialog;
import app.ui.dialog.RateDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.image.AppUtils;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * ObjectRef holding an AlertDialog for codes 0 and 1, a plain Dialog for every other code.
     */
    public final Object argument;
    /**
     * SettingActivity for code 0, Permission3Activity for code 1, RateDialog for anything else.
     */
    public final Object owner;
    public final int action;
    public DialogClickListener(Object owner,  int action, Object argument) {
        this.action = action;
        this.owner = owner;
        this.argument = argument;
    }

    public void onClick(View view) {
        int action = this.action;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (action) {
            case 0: {
                SettingActivity activity = (SettingActivity) owner;
                ObjectRef alertDialog = (ObjectRef) argument;

                // actually set the language now
                LanguageActivity.currentLanguage = LanguageActivity.selectedPosition;

                // Ordered after the assignment above so that any read of the current language
                // inside it already sees the new selection.
                AppHelpers.saveLanguageIndex(activity);

                // now change settings' texts
                AppUtils.applySavedLanguage(activity);
                ((TextView) activity.getBinding().minutePicker).setText(activity.getString(R.string.languages));
                // Every label below is fetched again with getString after the saved language is
                // applied, so the open screen shows the new language without being recreated.
                String statusText = SettingActivity.getStatusText();
                activity.getBinding().titleText.setText(statusText);
                ((TextView) activity.getBinding().indicator).setText(activity.getString(R.string.share_app));
                ((TextView) activity.getBinding().amPmPicker).setText(activity.getString(R.string.tell_your_friends));
                ((TextView) activity.getBinding().secondPicker).setText(activity.getString(R.string.rate_us));
                ((TextView) activity.getBinding().rowFirst).setText(activity.getString(R.string.give_your_feedback));
                ((TextView) activity.getBinding().rowThird).setText(activity.getString(R.string.privacy_policy));
                ((TextView) activity.getBinding().numberPicker).setText(activity.getString(R.string.our_terms));
                ((TextView) activity.getBinding().pager).setText(activity.getString(R.string.about));

                // The version number is a fixed literal appended to the translated prefix, not
                // read from package info.
                String version = activity.getString(R.string.version) + "1.1";
                activity.getBinding().subtitleText.setText(version);

                String setting = activity.getString(R.string.setting);
                activity.getBinding().descriptionText.setText(setting);

                String general = activity.getString(R.string.general);
                activity.getBinding().labelText.setText(general);

                String other = activity.getString(R.string.other);
                activity.getBinding().footerText.setText(other);

                ((TextView) activity.getBinding().hourPicker).setText(activity.getString(R.string._24_hours));
                ((AlertDialog) alertDialog.element).dismiss();
                break;
            }
            case 1: {
                Permission3Activity activity = (Permission3Activity) owner;
                ObjectRef alertDialog = (ObjectRef) argument;
                // Opens the system screen for this app's notification settings; the package extra
                // tells it which app to show.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                // The launcher must be registered on the activity before this click, otherwise the
                // Kotlin intrinsic throws for an uninitialized property and the dialog stays open.
                ActivityResultLauncher launcher = activity.notificationSettingsLauncher;
                if (launcher != null) {
                    // Launching through the result launcher lets the activity get a callback when
                    // the user comes back from settings, and the dialog is closed only after a
                    // successful launch.
                    launcher.launch(intent);
                    ((AlertDialog) alertDialog.element).dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationSettingsLauncher");

                    // The preceding call always throws, so this line is never reached.
                    throw null;
                }
            }
            default:
                // Any action other than 0 or 1 opens this app's store listing from a rate dialog.
                RateDialog rateDialog = (RateDialog) owner;
                Dialog dialog = (Dialog) argument;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + rateDialog.getContext().getPackageName()));
                    // Pinning the intent to the Play Store package makes startActivity throw when
                    // that app is missing; the catch logs it.
                    intent.setPackage("com.android.vending");
                    rateDialog.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the store opened, since the catch swallows the failure.
                dialog.dismiss();
                break;
        }
    }
}
