/*
 * Only afterTextChanged acts, once per edit: it writes the full text into the activity's label
 * field and then sets the label shown in the binding. The other two callbacks do nothing. The
 * activity is stored as a plain Object and cast on every change according to mode.
 */
package app.alarm.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.tapovan.alarm.clock.app.R;

import holders.BindingHolder;
import kotlin.text.StringsKt;

/**
 * The label field of the add (mode 1) and edit (mode 2) alarm screens: the typed text becomes the
 * alarm's label and shows over its background, or "Alarm" while it is blank.
 */
public final class AlarmLabelWatcher implements TextWatcher {
    public final Object activity;
    public final int mode;

    public AlarmLabelWatcher(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String label = text.toString();
        // Any mode other than 1 takes the edit path, so there the activity must be an
        // AlarmEditActivity or the cast throws ClassCastException.
        if (mode == 1) {
            AddAlarmActivity addAlarmActivity = (AddAlarmActivity) activity;
            addAlarmActivity.label = label;
            // isBlank treats text of only whitespace as blank: typing "  " shows the alarm string,
            // while label still keeps the spaces.
            BindingHolder.getBinding().alarmLabel.setText(StringsKt.isBlank(label) ? addAlarmActivity.getString(R.string.alarm) : label);
        } else {
            AlarmEditActivity alarmEditActivity = (AlarmEditActivity) activity;
            alarmEditActivity.labelText = label;
            BindingHolder.current().alarmLabel.setText(StringsKt.isBlank(label) ? alarmEditActivity.getString(R.string.alarm) : label);
        }
    }
}
