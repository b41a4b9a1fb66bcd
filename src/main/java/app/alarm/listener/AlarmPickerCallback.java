/*
 * Backs two kinds of input on the add-alarm screen. As an ActivityResultCallback, it reads the
 * ringtone chosen in the system picker and stores that ringtone's bytes and title on the activity.
 * As a NumberPicker listener, every mode calls updateTimeText. Mode 1 also flips the AM/PM picker
 * when the value crosses 11 and 12.
 */
package app.alarm.listener;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.shawnlin.numberpicker.NumberPicker;

import holders.BindingHolder;
import app.image.AppUtils;

public final class AlarmPickerCallback implements NumberPicker.OnValueChangeListener, ActivityResultCallback {
    /**
     * Only onValueChange reads mode; onActivityResult behaves the same whatever value it holds.
     */
    public final int mode;
    public final AddAlarmActivity activity;

    public AlarmPickerCallback(AddAlarmActivity addAlarmActivity, int mode) {
        this.mode = mode;
        this.activity = addAlarmActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri;
        ActivityResult result = (ActivityResult) obj;
        AddAlarmActivity addAlarmActivity = this.activity;
        // A cancelled picker leaves the current ringtone, its title and its bytes unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                // The picked URI is null when the silent entry is chosen, and then nothing on the
                // activity changes.
                uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            } else {
                uri = null;
            }
            if (uri != null) {
                Ringtone ringtoneNow = RingtoneManager.getRingtone(addAlarmActivity, uri);
                String title = ringtoneNow.getTitle(addAlarmActivity);
                ContentResolver contentResolver = addAlarmActivity.getContentResolver();
                // The ringtone's bytes are read through the activity's content resolver and kept
                // alongside its title, which is also shown in ringtoneText.
                addAlarmActivity.ringtoneData = AppUtils.readUriBytes(uri, contentResolver);
                addAlarmActivity.ringtoneName = title;
                BindingHolder.getAddAlarmBinding().ringtoneText.setText(addAlarmActivity.ringtoneName);
            }
        }
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        int currentMode = this.mode;
        AddAlarmActivity addAlarmActivity = this.activity;
        switch (currentMode) {
            case 0:
                addAlarmActivity.updateTimeText();
                return;
            case 1:
                // Crossing between 11 and 12 flips AM/PM
                if ((oldVal == 11 && newVal == 12) || (oldVal == 12 && newVal == 11)) {
                    // Value 1 means PM, as DatePickerConfirmListener reads it: stepping from 11 to
                    // 12 with value 0 sets value 1, while 12 to 1 leaves it unchanged.
                    BindingHolder.getAddAlarmBinding().amPmPicker.setValue(BindingHolder.getAddAlarmBinding().amPmPicker.getValue() == 0 ? 1 : 0);
                }
                addAlarmActivity.updateTimeText();
                return;
            case 2:
                addAlarmActivity.updateTimeText();
                return;
            default:
                addAlarmActivity.updateTimeText();
                return;
        }
    }
}
