/*
 * Robolectric tests of SettingActivity. They cover the 24-hour switch, which is kept both in a
 * static flag and in SharedPreferences and changes the alarm list's time text. They also cover the
 * language dialog, which takes effect only on OK, the privacy, share and compass links, and the
 * rating dialog. chooseLanguage and rate drive dialogs through ShadowDialog.getLatestDialog, so
 * each must be called after the dialog it expects has opened. Static fields on SettingActivity and
 * LanguageActivity outlive a single test, so the tests reset them: after each test the language
 * goes back to position 2, and the 24-hour test turns its flag off again.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Other.Compass.CompassActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.Setting.PrivacyPolicyActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.example.alarm.App.Fragment.AlarmFragment;
import com.tapovan.alarm.clock.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import holders.BindingHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void keepEnglish() {
        // Position 2 is the one that shows "Languages". Resetting both statics after every test
        // keeps a French choice from leaking into other tests.
        LanguageActivity.currentLanguage = LanguageActivity.selectedPosition = 2;
    }

    @Test
    public void the24HourSwitchIsSavedAndTheAlarmListFollowsIt() {
        // Only this test saves an alarm, so only it needs the media and camera setup.
        Device.setUp();
        SettingActivity.use24HourFormat = false;
        Robolectric.buildActivity(AddAlarmActivity.class).setup();
        BindingHolder.getBinding().hourPicker.setValue(6);
        BindingHolder.getBinding().minutePicker.setValue(15);
        // 6:15 with AM/PM value 1 is stored as an afternoon time, and it shows as "18:15" once
        // 24-hour mode is on.
        BindingHolder.getBinding().ampmPicker.setValue(1);
        BindingHolder.getBinding().saveButton.performClick();
        idle();

        SettingActivity settings = open();
        settings.findViewById(R.id.hours_24_switch).performClick();
        assertTrue(SettingActivity.use24HourFormat);
        // The switch is saved under key "alarm_5" in the "Alarm_5" preferences, and also in the
        // static flag.
        assertTrue(settings.getSharedPreferences("Alarm_5", Context.MODE_PRIVATE).getBoolean("alarm_5", false));
        // A freshly opened settings screen must show the switch as on, that is, drawn from ic_on.
        ImageView shown = open().findViewById(R.id.hours_24_switch);
        assertEquals(R.drawable.ic_on, shadowOf(shown.getDrawable()).getCreatedFromResId());

        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView alarms = AlarmFragment.binding.alarmRv;
        // MainActivity is built after the switch, so the alarm list reads the new format when it
        // is drawn.
        assertEquals("18:15", ((TextView) alarms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time_small)).getText().toString());
        // Turns the static flag back off so other tests start in 12-hour mode.
        SettingActivity.use24HourFormat = false;
    }

    /** Picks a language in the settings' dialog, the list's row for it, and OK or Cancel. */
    private static void chooseLanguage(SettingActivity settings, int row, int button) {
        settings.findViewById(R.id.language_row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.snooze_dialog_rv);
        // A RecyclerView creates view holders only after it is measured and laid out, so without
        // these calls the lookup of the row below returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 3000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.findViewById(button).performClick();
        idle();
    }

    @Test
    public void theLanguageChangesOnlyOnOk() {
        SettingActivity settings = open();
        // Row 1 followed by Cancel must leave the text unchanged.
        chooseLanguage(settings, 1, R.id.cancel_dialog_btn);
        assertEquals("Languages", ((TextView) settings.findViewById(R.id.languages_text)).getText().toString());

        chooseLanguage(settings, 1, R.id.ok_dialog_btn);
        assertEquals(1, LanguageActivity.currentLanguage);
        assertEquals("Langues", ((TextView) settings.findViewById(R.id.languages_text)).getText().toString());
        // A settings screen opened after the change is already in French, not only the one that
        // chose it.
        assertEquals("Paramètres", ((TextView) open().findViewById(R.id.setting_title)).getText().toString());

        // Row 2 switches back to the English text.
        chooseLanguage(settings, 2, R.id.ok_dialog_btn);
        assertEquals("Languages", ((TextView) settings.findViewById(R.id.languages_text)).getText().toString());
    }

    @Test
    public void privacyShareAndCompassOpen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.privacy_row).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.share_row).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser's EXTRA_INTENT. Its text must contain two
        // newlines followed by the store link ending in this app's package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n\nhttps://play.google.com/store/apps/details?id=" + settings.getPackageName()));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.compass_btn).performClick();
        assertEquals(CompassActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gives the rating in the rate dialog and submits it. */
    private static void rate(SettingActivity settings, float stars) {
        // The rating is set on the bar inside the dialog before its submit view is clicked.
        settings.findViewById(R.id.rate_row).performClick();
        idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rate_bar)).setRating(stars);
        rate.findViewById(R.id.tv_create).performClick();
        idle();
    }

    @Test
    public void aLowRatingThanksAndAHighOneLeadsToTheStore() {
        SettingActivity settings = open();
        rate(settings, 3);
        // Three stars shows the thanks toast.
        assertEquals(settings.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());

        rate(settings, 5);
        // Five stars opens a further dialog, and its yes view leads to the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // The store intent is read from the application, not from the activity, and must target
        // the Play Store package with a link ending in the app's package name.
        Intent store = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().endsWith("details?id=" + settings.getPackageName()));
    }
}
