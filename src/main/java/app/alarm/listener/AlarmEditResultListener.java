/*
 * Serves two roles on the alarm edit screen. As an activity-result callback, it takes the ringtone
 * picker's answer and stores the chosen sound on the activity. As a NumberPicker listener, it
 * redraws the time after any wheel moves. The construction code only matters for the picker role,
 * where code 2 also keeps the AM/PM wheel in step when the hour crosses between 11 and 12.
 */
package app.alarm.listener;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.shawnlin.numberpicker.NumberPicker;

import holders.BindingHolder;
import app.image.AppUtils;

public final class AlarmEditResultListener implements androidx.activity.result.ActivityResultCallback, NumberPicker.OnValueChangeListener {
    public final AlarmEditActivity activity;
    public final int type;

    public AlarmEditResultListener(AlarmEditActivity activity, int id) {
        this.type = id;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        Uri uri = null;
        androidx.activity.result.ActivityResult obj = (androidx.activity.result.ActivityResult) value;
        AlarmEditActivity editActivity = this.activity;
        // A cancelled picker keeps the current ringtone.
        if (obj.getResultCode() == Activity.RESULT_OK) {
            Intent intent = obj.getData();
            if (intent != null) {
                uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            }
            // A null URI, as returned when the silent entry is chosen, leaves every field and the
            // label unchanged.
            if (uri != null) {
                String toString = RingtoneManager.getRingtone(editActivity, uri).getTitle(editActivity);
                ContentResolver contentResolver = editActivity.getContentResolver();
                // The picked sound's bytes go into iconBytes, and its display title goes into
                // ringtoneUri, which also becomes the ringtone label text.
                editActivity.iconBytes = AppUtils.readUriBytes(uri, contentResolver);
                editActivity.ringtoneUri = toString;
                BindingHolder.current().ringtoneName.setText(editActivity.ringtoneUri);
            }
        }   }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        int obj = this.type;
        AlarmEditActivity alarmEditActivity = this.activity;

        switch (obj) {
            case 1:
                alarmEditActivity.updateTimeDisplay();
                return;

            case 2:
                // crossing between 11 and 12 flips the AM/PM picker
                if (oldVal == 11 && newVal == 12 || oldVal == 12 && newVal == 11) {
                    // Values 0 and 1 are swapped: scrolling the hour from 11 to 12 with the marker
                    // at 0 moves it to 1, and going back from 12 to 11 returns it to 0.
                    BindingHolder.current().amPmPicker.setValue(BindingHolder.current().amPmPicker.getValue() == 0 ? 1 : 0);
                }
                alarmEditActivity.updateTimeDisplay();
                return;

            case 3:
                alarmEditActivity.updateTimeDisplay();
                return;

            default:
                // Every other code, like codes 1 and 3, only redraws the time display.
                alarmEditActivity.updateTimeDisplay();
                return;

        }
    }

}
