/*
 * Holds the edit-alarm screen's views as final references, each stored once by the constructor,
 * with no lookups and no null checks. Besides the add screen's views it has a delete button. Some
 * fields are aliases of one object: labelText is alarmLabel, ringtoneName is alarmRingtoneText,
 * and dateText and daysText are both selectedDay. A change through one alias shows through the
 * others.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.shawnlin.numberpicker.NumberPicker;

/** The views of activity_alarm_edit: those of activity_add_alarm and the delete button. Some views are also read under a second name. */
public final class AlarmEditBinding {
    public final LinearLayout root;
    public final TextView alarmLabel;
    public final TextView labelText;
    public final TextView alarmRingtoneText;
    public final TextView ringtoneName;
    public final TextView alarmTime;
    public final TextView timeText;
    public final NumberPicker ampmPicker;
    public final NumberPicker amPmPicker;
    public final LinearLayout backgroundBtn;
    public final ShapeableImageView backgroundImage;
    public final ImageView calendarBtn;
    public final TextView cancelButton;
    public final RecyclerView dayRv;
    public final TextView deleteButton;
    public final NumberPicker hourPicker;
    public final EditText labelEditText;
    public final NumberPicker minutePicker;
    public final ImageView onOffFlashlight;
    public final ImageView onOffSound;
    public final ImageView onOffVibrate;
    public final TextView saveButton;
    public final LinearLayout selectSound;
    public final TextView selectedDay;
    public final TextView dateText;
    public final TextView daysText;

    /**
     * The order of parameters differs from AddAlarmBinding, because deleteButton comes between
     * dayRv and hourPicker. Same-typed arguments in the wrong place compile but bind the wrong
     * views.
     */
    public AlarmEditBinding(LinearLayout root, TextView alarmLabel, TextView alarmRingtoneText, TextView alarmTime, NumberPicker ampmPicker, LinearLayout backgroundBtn, ShapeableImageView backgroundImage, ImageView calendarBtn, TextView cancelButton, RecyclerView dayRv, TextView deleteButton, NumberPicker hourPicker, EditText labelEditText, NumberPicker minutePicker, ImageView onOffFlashlight, ImageView onOffSound, ImageView onOffVibrate, TextView saveButton, LinearLayout selectSound, TextView selectedDay) {
        this.root = root;
        this.alarmLabel = alarmLabel;
        this.labelText = alarmLabel;
        this.alarmRingtoneText = alarmRingtoneText;
        // Here the ringtone alias is named ringtoneName, not ringtoneText, though it is still the
        // same view as alarmRingtoneText.
        this.ringtoneName = alarmRingtoneText;
        this.alarmTime = alarmTime;
        this.timeText = alarmTime;
        this.ampmPicker = ampmPicker;
        this.amPmPicker = ampmPicker;
        this.backgroundBtn = backgroundBtn;
        this.backgroundImage = backgroundImage;
        this.calendarBtn = calendarBtn;
        this.cancelButton = cancelButton;
        this.dayRv = dayRv;
        this.deleteButton = deleteButton;
        this.hourPicker = hourPicker;
        this.labelEditText = labelEditText;
        this.minutePicker = minutePicker;
        this.onOffFlashlight = onOffFlashlight;
        this.onOffSound = onOffSound;
        this.onOffVibrate = onOffVibrate;
        this.saveButton = saveButton;
        this.selectSound = selectSound;
        this.selectedDay = selectedDay;
        // dateText and daysText both point at selectedDay, so text set through any of the three
        // names replaces the same view.
        this.dateText = selectedDay;
        this.daysText = selectedDay;
    }
}
