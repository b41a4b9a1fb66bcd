/*
 * Drives the screen for creating an alarm: it inflates the layout, checks that every required view
 * exists, seeds hour, minute and AM/PM pickers from the current time, and resets every alarm
 * setting to a default. Picker, text, click and result callbacks, which get the activity and an
 * integer argument, are attached to the views. The time shown on screen and the schedule text are
 * derived from the pickers through updateTimeText and buildAlarm. The activity's public fields and
 * the static binding and background bytes hold the alarm being edited, and buildAlarm packs them
 * into an Alarm object.
 */
package com.example.alarm.App.Activitys.Alarm.Edit;

import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import app.alarm.listener.AlarmLabelWatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.alarm.App.Activitys.BaseActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapovan.alarm.clock.app.R;

import app.adapter.OptionListAdapter;
import alarm.AppHelpers;
import app.binding.AddAlarmBinding;
import app.callbacks.ActivityCallback;
import app.database.AlarmDatabaseHelper;
import holders.BindingHolder;
import app.image.AppUtils;
import app.alarm.listener.AddAlarmClickListener;
import app.alarm.listener.AlarmPickerCallback;
import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the state of one alarm being created in public fields and turns it into an Alarm through
 * buildAlarm. Views are read through BindingHolder.getBinding(), and onCreate assigns the static
 * binding before any of those reads.
 */
public final class AddAlarmActivity extends BaseActivity {

    /**
     * Static, so it outlives the activity instance and is shared by every instance; onCreate
     * replaces it each time the screen is created.
     */
    public static AddAlarmBinding binding;
    /**
     * Static background image bytes for the alarm. They start empty, onCreate sets them to the
     * first entry of AlarmBgActivity.defaultBackgrounds, and buildAlarm passes them unchanged into
     * each Alarm.
     */
    public static byte[] backgroundBytes = new byte[0];

    /**
     * Created in onCreate once the day RecyclerView exists; it stays null before that.
     */
    public OptionListAdapter daysAdapter;
    /**
     * Id passed into each Alarm that buildAlarm creates; it defaults to 0 and is not assigned in
     * this class.
     */
    public int alarmId;
    /**
     * Raw ringtone data; onCreate sets it to null, and buildAlarm passes that null on when no
     * ringtone has been chosen.
     */
    public byte[] ringtoneData;
    /**
     * When null, onCreate shows the title of the system default alarm ringtone instead.
     */
    public String ringtoneName;
    /**
     * Date string for the alarm. onCreate sets it to null. With autoDate on, updateTimeText fills
     * it with a "d-M-yyyy" date for today or tomorrow, then replaces it with the schedule text
     * shown on screen.
     */
    public String alarmDate;
    /**
     * Defaults to false and is not set in this class. When true, updateTimeText works out
     * today-or-tomorrow from the chosen time; when false, that method only refreshes the schedule
     * text while alarmDate is null.
     */
    public boolean autoDate;
    /**
     * Always in "hh:mm AM/PM" shape after buildAlarm runs, even in 24-hour mode, because
     * buildAlarm rewrites it from the pickers.
     */
    public String timeText = "";
    public String label = "";
    public boolean enabled = true;
    /**
     * Raw list of day entries; onCreate fills it with seven NamedPair items from Sunday to
     * Saturday and hands it to the days adapter.
     */
    public ArrayList days = new ArrayList();
    /**
     * The sound, vibrate and flashlight flags start true and are reset to true in onCreate; each
     * one picks between the ic_on and ic_off drawables in its icon method.
     */
    public boolean soundOn = true;
    public boolean vibrateOn = true;
    public boolean flashlightOn = true;
    public final AlarmDatabaseHelper databaseHelper = new AlarmDatabaseHelper(this);
    /**
     * Registered while fields are initialised, which comes before the activity starts, as AndroidX
     * requires for registerForActivityResult. The result goes to an AlarmPickerCallback built with
     * argument 4.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AlarmPickerCallback(this, 4));

    /**
     * Shows ic_on when flashlightOn is true and ic_off when it is false; it only reads the flag
     * and does not change it.
     */
    public final void updateFlashlightIcon() {
        int iconRes = this.flashlightOn ? R.drawable.ic_on : R.drawable.ic_off;
        BindingHolder.getBinding().onOffFlashlight.setImageResource(iconRes);
    }

    /**
     * Same on/off mapping as the flashlight icon, driven by soundOn.
     */
    public final void updateSoundIcon() {
        int iconRes = this.soundOn ? R.drawable.ic_on : R.drawable.ic_off;
        BindingHolder.getBinding().onOffSound.setImageResource(iconRes);
    }

    /**
     * Writes the picker time into the alarmTime text and, when autoDate is set, derives alarmDate
     * and the schedule text from that time. It reads the pickers, so call it only after onCreate
     * has configured them.
     */
    public final void updateTimeText() {
        // ParseException from parse() is rethrown unchecked
        try {
            SimpleDateFormat sdf;
            // 24-hour mode shows zero-padded hour and minute only. For example, hour 7 and minute
            // 5 give "07:05".
            if (SettingActivity.use24HourFormat) {
                String hour = String.format("%02d", new Object[]{Integer.valueOf(BindingHolder.getBinding().hourPicker.getValue())});
                String minute = String.format("%02d", new Object[]{Integer.valueOf(BindingHolder.getBinding().minutePicker.getValue())});
                String time = hour + ":" + minute;
                BindingHolder.getBinding().alarmTime.setText(time);
            } else {
                String amPm;
                String hour = String.format("%02d", new Object[]{Integer.valueOf(BindingHolder.getBinding().hourPicker.getValue())});
                String minute = String.format("%02d", new Object[]{Integer.valueOf(BindingHolder.getBinding().minutePicker.getValue())});
                // AM/PM picker index 0 means AM and 1 means PM, matching the displayed values
                // {"AM","PM"} set in onCreate. For example, hour 7, minute 5 and index 1 give
                // "07:05 PM".
                if (BindingHolder.getBinding().ampmPicker.getValue() == 0) {
                    amPm = "AM";
                } else {
                    amPm = "PM";
                }
                String before = hour + ":" + minute;
                String time = before + " " + amPm;
                BindingHolder.getBinding().alarmTime.setText(time);
            }
            // Reads back the text just written, so the parse below sees exactly what the user
            // sees.
            if (this.autoDate) {
                String targetTimeStr = BindingHolder.getBinding().alarmTime.getText().toString();
                // The parse pattern is chosen from the shape of the text: 12-hour text ends in
                // "AM" or "PM" and is parsed with an English locale so those markers match, while
                // 24-hour text uses "HH:mm" with the default locale.
                if (StringsKt.contains(targetTimeStr, "AM", false) || StringsKt.contains(targetTimeStr, "PM", false)) {
                    sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                } else {
                    sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                }
                // SimpleDateFormat.parse throws ParseException for text that does not match; that
                // is caught below and rethrown unchecked.
                Date targetDate = sdf.parse(targetTimeStr);
                Calendar now = Calendar.getInstance();
                // Clears seconds and milliseconds of the current time so the comparison below
                // works at minute precision.
                now.set(13, 0);
                now.set(14, 0);
                Calendar targetCal = Calendar.getInstance();
                // The parsed Date carries only the time of day, so year, month and day of month
                // are copied from now and seconds are cleared. Both calendars then differ only in
                // hour and minute.
                targetCal.setTime(targetDate);
                targetCal.set(13, 0);
                targetCal.set(14, 0);
                targetCal.set(1, now.get(1));
                targetCal.set(2, now.get(2));
                targetCal.set(5, now.get(5));
                // Today if the time is still ahead, otherwise tomorrow
                if (!targetCal.getTime().before(now.getTime()) && !Intrinsics.areEqual(targetCal.getTime(), now.getTime())) {
                    Calendar today = Calendar.getInstance();
                    // "d-M-yyyy" does not zero-pad the day or the month, so single-digit values
                    // appear as one digit.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
                    this.alarmDate = dateFormat.format(today.getTime());
                } else {
                    Calendar tomorrow = Calendar.getInstance();
                    // Adds one day to the current date; Calendar rolls month and year over when
                    // the day passes the end of either.
                    tomorrow.add(6, 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
                    this.alarmDate = dateFormat.format(tomorrow.getTime());
                }
                // buildAlarm reads the alarmDate set just above and also rewrites timeText, so
                // this call has to come after the date is chosen.
                BindingHolder.getBinding().selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
                // Replaces the "d-M-yyyy" string with the schedule text that getScheduleText
                // produced, so after this branch alarmDate holds display text and not the raw
                // date.
                this.alarmDate = BindingHolder.getBinding().selectedDay.getText().toString();
                return;
            }
            // Without autoDate, the schedule text is refreshed only while no date has been set, so
            // an explicitly chosen alarmDate is left alone.
            if (this.alarmDate == null) {
                BindingHolder.getBinding().selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int missingId;
        // Inflates with no parent and without attaching; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(R.layout.activity_add_alarm, null, false);
        int idRes = R.id.add_btn;
        // Each id is stored in a local before its lookup, so the matching else branch can report
        // the exact resource that was not found. Views are checked in a fixed order, and only the
        // first missing one is reported.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.add_btn)) != null) {
            int idRes2 = R.id.alarm_label;
            TextView alarmLabel = (TextView) ViewBindings.findChildViewById(view, R.id.alarm_label);
            if (alarmLabel != null) {
                int idRes3 = R.id.alarm_ringtone_text;
                TextView ringtoneText = (TextView) ViewBindings.findChildViewById(view, R.id.alarm_ringtone_text);
                if (ringtoneText != null) {
                    int idRes4 = R.id.alarm_time;
                    TextView alarmTime = (TextView) ViewBindings.findChildViewById(view, R.id.alarm_time);
                    if (alarmTime != null) {
                        int idRes5 = R.id.ampm_picker;
                        NumberPicker ampmPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.ampm_picker);
                        if (ampmPicker != null) {
                            int idRes6 = R.id.background_btn;
                            LinearLayout backgroundBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.background_btn);
                            if (backgroundBtn != null) {
                                int idRes7 = R.id.background_image;
                                ShapeableImageView backgroundImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.background_image);
                                if (backgroundImageView != null) {
                                    int idRes8 = R.id.button;
                                    // The view with id "button" has to exist but is not stored in
                                    // the binding; the add_btn, remove_btn and snooze views are
                                    // handled the same way.
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.button)) != null) {
                                        int idRes9 = R.id.calendar_btn;
                                        ImageView calendarBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.calendar_btn);
                                        if (calendarBtn != null) {
                                            int idRes10 = R.id.cancel_button;
                                            TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_button);
                                            if (cancel != null) {
                                                int idRes11 = R.id.day_rv;
                                                RecyclerView dayRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.day_rv);
                                                if (dayRv != null) {
                                                    int idRes12 = R.id.hour_picker;
                                                    NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.hour_picker);
                                                    if (hourPicker != null) {
                                                        int idRes13 = R.id.label_edit_text;
                                                        EditText labelEditText = (EditText) ViewBindings.findChildViewById(view, R.id.label_edit_text);
                                                        if (labelEditText != null) {
                                                            int idRes14 = R.id.minute_picker;
                                                            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.minute_picker);
                                                            if (minutePicker != null) {
                                                                int idRes15 = R.id.on_off_flashlight;
                                                                ImageView flashlightBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.on_off_flashlight);
                                                                if (flashlightBtn != null) {
                                                                    int idRes16 = R.id.on_off_sound;
                                                                    ImageView soundBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.on_off_sound);
                                                                    if (soundBtn != null) {
                                                                        int idRes17 = R.id.on_off_vibrate;
                                                                        ImageView vibrateBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.on_off_vibrate);
                                                                        if (vibrateBtn != null) {
                                                                            int idRes18 = R.id.remove_btn;
                                                                            // A missing remove_btn aborts creation just like a
                                                                            // bound view would, even though the binding never
                                                                            // holds it.
                                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.remove_btn)) != null) {
                                                                                int idRes19 = R.id.save_button;
                                                                                TextView save = (TextView) ViewBindings.findChildViewById(view, R.id.save_button);
                                                                                if (save != null) {
                                                                                    int idRes20 = R.id.select_sound;
                                                                                    LinearLayout selectSound = (LinearLayout) ViewBindings.findChildViewById(view, R.id.select_sound);
                                                                                    if (selectSound != null) {
                                                                                        int idRes21 = R.id.selected_day;
                                                                                        TextView selectedDay = (TextView) ViewBindings.findChildViewById(view, R.id.selected_day);
                                                                                        if (selectedDay != null) {
                                                                                            int idRes22 = R.id.snooze_layout;
                                                                                            // All three snooze views must be present before the
                                                                                            // binding is built, but none of them is passed to
                                                                                            // AddAlarmBinding.
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.snooze_layout)) != null) {
                                                                                                int idRes23 = R.id.snooze_text_layout;
                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.snooze_text_layout)) != null) {
                                                                                                    int idRes24 = R.id.snooze_time;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.snooze_time)) != null) {
                                                                                                        // Every view passed here was found non-null above,
                                                                                                        // so the binding's fields are safe to dereference in
                                                                                                        // the rest of onCreate.
                                                                                                        binding = new AddAlarmBinding((LinearLayout) view, alarmLabel, ringtoneText, alarmTime, ampmPicker, backgroundBtn, backgroundImageView, calendarBtn, cancel, dayRv, hourPicker, labelEditText, minutePicker, flashlightBtn, soundBtn, vibrateBtn, save, selectSound, selectedDay);
                                                                                                        // From here on every view is reached through
                                                                                                        // BindingHolder.getBinding(), after the static
                                                                                                        // binding has been assigned.
                                                                                                        setContentView(BindingHolder.getBinding().root);
                                                                                                        Calendar calendar = Calendar.getInstance();
                                                                                                        // Formats the current time as "hh:mm a" in the
                                                                                                        // default locale; it is parsed back below with the
                                                                                                        // same pattern to seed the pickers.
                                                                                                        String currentTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime());
                                                                                                        // Seven entries in Sunday-to-Saturday order, each
                                                                                                        // pairing a three-letter name with a one-letter
                                                                                                        // label; Tue and Thu both use "T", and Sun and Sat
                                                                                                        // both use "S".
                                                                                                        ArrayList allDays = new ArrayList();
                                                                                                        allDays.add(new NamedPair("Sun", "S"));
                                                                                                        allDays.add(new NamedPair("Mon", "M"));
                                                                                                        allDays.add(new NamedPair("Tue", "T"));
                                                                                                        allDays.add(new NamedPair("Wed", "W"));
                                                                                                        allDays.add(new NamedPair("Thu", "T"));
                                                                                                        allDays.add(new NamedPair("Fri", "F"));
                                                                                                        allDays.add(new NamedPair("Sat", "S"));
                                                                                                        // Resets every alarm field to its default so that
                                                                                                        // nothing from an earlier instance is carried over,
                                                                                                        // which matters most for the static backgroundBytes.
                                                                                                        this.timeText = currentTime;
                                                                                                        this.label = "";
                                                                                                        this.enabled = true;
                                                                                                        this.days = allDays;
                                                                                                        this.ringtoneData = null;
                                                                                                        this.ringtoneName = null;
                                                                                                        this.soundOn = true;
                                                                                                        this.vibrateOn = true;
                                                                                                        this.flashlightOn = true;
                                                                                                        // Uses the first default background;
                                                                                                        // defaultBackgrounds must hold at least one entry,
                                                                                                        // or get(0) throws.
                                                                                                        backgroundBytes = AlarmBgActivity.defaultBackgrounds.get(0);
                                                                                                        // A null alarmDate makes updateTimeText refresh the
                                                                                                        // schedule text when autoDate is off.
                                                                                                        this.alarmDate = null;
                                                                                                        // In 24-hour mode the hour picker runs 0 to 23 with
                                                                                                        // labels "00" to "23" and the AM/PM picker is
                                                                                                        // hidden, so updateTimeText and buildAlarm never
                                                                                                        // read a meaningful AM/PM value in this mode.
                                                                                                        if (SettingActivity.use24HourFormat) {
                                                                                                            BindingHolder.getBinding().hourPicker.setMinValue(0);
                                                                                                            BindingHolder.getBinding().hourPicker.setMaxValue(23);
                                                                                                            String[] hours = new String[24];
                                                                                                            for (int h = 0; h < 24; h++) {
                                                                                                                hours[h] = String.format("%02d", new Object[]{Integer.valueOf(h)});
                                                                                                            }
                                                                                                            BindingHolder.getBinding().hourPicker.setDisplayedValues(hours);
                                                                                                            BindingHolder.getBinding().ampmPicker.setVisibility(View.GONE);
                                                                                                        } else {
                                                                                                            // In 12-hour mode the hour picker runs 1 to 12, and
                                                                                                            // the twelve labels "01" to "12" line up with those
                                                                                                            // twelve values. The AM/PM picker is shown with
                                                                                                            // index 0 for AM and 1 for PM.
                                                                                                            BindingHolder.getBinding().hourPicker.setMinValue(1);
                                                                                                            BindingHolder.getBinding().hourPicker.setMaxValue(12);
                                                                                                            String[] hours = new String[12];
                                                                                                            for (int h = 0; h < 12; h++) {
                                                                                                                hours[h] = String.format("%02d", new Object[]{Integer.valueOf(h + 1)});
                                                                                                            }
                                                                                                            BindingHolder.getBinding().hourPicker.setDisplayedValues(hours);
                                                                                                            BindingHolder.getBinding().ampmPicker.setVisibility(View.VISIBLE);
                                                                                                            BindingHolder.getBinding().ampmPicker.setMinValue(0);
                                                                                                            BindingHolder.getBinding().ampmPicker.setMaxValue(1);
                                                                                                            BindingHolder.getBinding().ampmPicker.setDisplayedValues(new String[]{"AM", "PM"});
                                                                                                        }
                                                                                                        // Minutes are always 0 to 59 with two-digit labels,
                                                                                                        // whatever the hour mode.
                                                                                                        BindingHolder.getBinding().minutePicker.setMinValue(0);
                                                                                                        BindingHolder.getBinding().minutePicker.setMaxValue(59);
                                                                                                        NumberPicker minutes = BindingHolder.getBinding().minutePicker;
                                                                                                        String[] minuteValues = new String[60];
                                                                                                        for (int m = 0; m < 60; m++) {
                                                                                                            minuteValues[m] = String.format("%02d", new Object[]{Integer.valueOf(m)});
                                                                                                        }
                                                                                                        minutes.setDisplayedValues(minuteValues);
                                                                                                        String timeString = this.timeText;
                                                                                                        // Same pattern and locale as the formatting above,
                                                                                                        // so the round trip normally succeeds.
                                                                                                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                                                                                                        Calendar selectedCal;
                                                                                                        try {
                                                                                                            Date date = sdf.parse(timeString);
                                                                                                            // parse normally either returns a Date or throws;
                                                                                                            // this turns a null result into an exception so that
                                                                                                            // it reaches the same catch.
                                                                                                            if (date == null) {
                                                                                                                throw new IllegalArgumentException("Time parsing returned null");
                                                                                                            }
                                                                                                            selectedCal = Calendar.getInstance();
                                                                                                            selectedCal.setTime(date);
                                                                                                            // Puts today's year, month and day on the parsed
                                                                                                            // time-of-day; only hour, minute and AM/PM are read
                                                                                                            // below.
                                                                                                            selectedCal.set(1, Calendar.getInstance().get(1));
                                                                                                            selectedCal.set(2, Calendar.getInstance().get(2));
                                                                                                            selectedCal.set(5, Calendar.getInstance().get(5));
                                                                                                        } catch (Exception e) {
                                                                                                            e.printStackTrace();
                                                                                                            selectedCal = null;
                                                                                                        }
                                                                                                        // Picker values and value-change listeners are set
                                                                                                        // only when parsing worked; otherwise the pickers
                                                                                                        // stay without listeners.
                                                                                                        if (selectedCal != null) {
                                                                                                            if (SettingActivity.use24HourFormat) {
                                                                                                                // HOUR_OF_DAY gives 0 to 23, which matches the
                                                                                                                // 24-hour picker directly; for example, 3:07 PM
                                                                                                                // gives 15.
                                                                                                                int hourOfDay = selectedCal.get(11);
                                                                                                                BindingHolder.getBinding().hourPicker.setValue(hourOfDay);
                                                                                                            } else {
                                                                                                                // HOUR gives 0 to 11, so 0 (midnight or noon) is
                                                                                                                // mapped to 12 to fit the 1 to 12 picker; for
                                                                                                                // example, 12:30 AM gives hour 12 with index 0.
                                                                                                                int hour = selectedCal.get(10);
                                                                                                                if (hour == 0) {
                                                                                                                    hour = 12;
                                                                                                                }
                                                                                                                BindingHolder.getBinding().hourPicker.setValue(hour);
                                                                                                                NumberPicker amPmPicker = BindingHolder.getBinding().ampmPicker;
                                                                                                                int amPmIndex = 1;
                                                                                                                // AM_PM is 0 for AM and 1 for PM, which are the same
                                                                                                                // indexes the AM/PM picker uses.
                                                                                                                if (selectedCal.get(9) == 0) {
                                                                                                                    amPmIndex = 0;
                                                                                                                }
                                                                                                                amPmPicker.setValue(amPmIndex);
                                                                                                            }
                                                                                                            BindingHolder.getBinding().minutePicker.setValue(selectedCal.get(12));
                                                                                                            // The hour picker gets a different callback argument
                                                                                                            // in each hour mode; the minute and AM/PM pickers
                                                                                                            // each get a fixed argument of their own.
                                                                                                            if (SettingActivity.use24HourFormat) {
                                                                                                                BindingHolder.getBinding().hourPicker.setOnValueChangedListener(new AlarmPickerCallback(this, 0));
                                                                                                            } else {
                                                                                                                BindingHolder.getBinding().hourPicker.setOnValueChangedListener(new AlarmPickerCallback(this, 1));
                                                                                                            }
                                                                                                            BindingHolder.getBinding().minutePicker.setOnValueChangedListener(new AlarmPickerCallback(this, 2));
                                                                                                            BindingHolder.getBinding().ampmPicker.setOnValueChangedListener(new AlarmPickerCallback(this, 3));
                                                                                                        }
                                                                                                        // Fills the schedule text before updateTimeText
                                                                                                        // runs; buildAlarm here also rewrites timeText from
                                                                                                        // the seeded pickers.
                                                                                                        BindingHolder.getBinding().selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
                                                                                                        BindingHolder.getBinding().labelEditText.setText(this.label);
                                                                                                        // With no chosen ringtone name, shows the title of
                                                                                                        // the system default alarm ringtone (RingtoneManager
                                                                                                        // type 4, TYPE_ALARM).
                                                                                                        String ringtoneTitle = this.ringtoneName;
                                                                                                        if (ringtoneTitle == null) {
                                                                                                            ringtoneTitle = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(4)).getTitle(this);
                                                                                                        }
                                                                                                        BindingHolder.getBinding().alarmRingtoneText.setText(ringtoneTitle);
                                                                                                        // Decodes the static background bytes set above into
                                                                                                        // the preview image.
                                                                                                        BindingHolder.getBinding().backgroundImage.setImageDrawable(AppUtils.decodeBitmapDrawable(this, backgroundBytes));
                                                                                                        // Runs after the pickers are seeded, so the time
                                                                                                        // text matches them; with autoDate off and alarmDate
                                                                                                        // null it refreshes the schedule text once more.
                                                                                                        updateTimeText();
                                                                                                        String currentLabel = this.label;
                                                                                                        String labelText;
                                                                                                        // A null, empty or blank label falls back to the
                                                                                                        // R.string.alarm text; label was just reset to "",
                                                                                                        // so the first display always shows that text.
                                                                                                        if (currentLabel == null || currentLabel.length() == 0 || StringsKt.isBlank(currentLabel)) {
                                                                                                            labelText = getResources().getString(R.string.alarm);
                                                                                                        } else {
                                                                                                            labelText = currentLabel;
                                                                                                        }
                                                                                                        BindingHolder.getBinding().alarmLabel.setText(labelText);
                                                                                                        // Draws the three toggle icons from the flags reset
                                                                                                        // above, all on at first.
                                                                                                        updateSoundIcon();
                                                                                                        updateVibrateIcon();
                                                                                                        updateFlashlightIcon();
                                                                                                        // Horizontal list (orientation 0) with a cache of 13
                                                                                                        // item views, which is more than the seven day
                                                                                                        // entries, so day views are not rebound while
                                                                                                        // scrolling.
                                                                                                        BindingHolder.getBinding().dayRv.setHasFixedSize(true);
                                                                                                        BindingHolder.getBinding().dayRv.setItemViewCacheSize(13);
                                                                                                        BindingHolder.getBinding().dayRv.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                                                        // The adapter gets the activity plus an
                                                                                                        // ActivityCallback built with argument 12.
                                                                                                        this.daysAdapter = new OptionListAdapter(this, new ActivityCallback(this, 12));
                                                                                                        RecyclerView recyclerView = BindingHolder.getBinding().dayRv;
                                                                                                        recyclerView.setAdapter(this.daysAdapter);
                                                                                                        // The days are handed over after the adapter is
                                                                                                        // attached, using the seven entries assigned earlier
                                                                                                        // in onCreate.
                                                                                                        this.daysAdapter.setDays(this.days);
                                                                                                        // Label edits go to an AlarmLabelWatcher built with
                                                                                                        // argument 1.
                                                                                                        BindingHolder.getBinding().labelEditText.addTextChangedListener(new AlarmLabelWatcher(this, 1));
                                                                                                        // Each of the eight buttons gets an
                                                                                                        // AddAlarmClickListener on the same activity with
                                                                                                        // its own argument from 0 to 7.
                                                                                                        BindingHolder.getBinding().calendarBtn.setOnClickListener(new AddAlarmClickListener(this, 0));
                                                                                                        BindingHolder.getBinding().selectSound.setOnClickListener(new AddAlarmClickListener(this, 1));
                                                                                                        BindingHolder.getBinding().onOffSound.setOnClickListener(new AddAlarmClickListener(this, 2));
                                                                                                        BindingHolder.getBinding().onOffVibrate.setOnClickListener(new AddAlarmClickListener(this, 3));
                                                                                                        BindingHolder.getBinding().backgroundBtn.setOnClickListener(new AddAlarmClickListener(this, 4));
                                                                                                        BindingHolder.getBinding().onOffFlashlight.setOnClickListener(new AddAlarmClickListener(this, 5));
                                                                                                        BindingHolder.getBinding().cancelButton.setOnClickListener(new AddAlarmClickListener(this, 6));
                                                                                                        BindingHolder.getBinding().saveButton.setOnClickListener(new AddAlarmClickListener(this, 7));
                                                                                                        return;
                                                                                                    }
                                                                                                    missingId = idRes24;
                                                                                                } else {
                                                                                                    missingId = idRes23;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = idRes22;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = idRes21;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = idRes20;
                                                                                    }
                                                                                } else {
                                                                                    missingId = idRes19;
                                                                                }
                                                                            } else {
                                                                                missingId = idRes18;
                                                                            }
                                                                        } else {
                                                                            missingId = idRes17;
                                                                        }
                                                                    } else {
                                                                        missingId = idRes16;
                                                                    }
                                                                } else {
                                                                    missingId = idRes15;
                                                                }
                                                            } else {
                                                                missingId = idRes14;
                                                            }
                                                        } else {
                                                            missingId = idRes13;
                                                        }
                                                    } else {
                                                        missingId = idRes12;
                                                    }
                                                } else {
                                                    missingId = idRes11;
                                                }
                                            } else {
                                                missingId = idRes10;
                                            }
                                        } else {
                                            missingId = idRes9;
                                        }
                                    } else {
                                        missingId = idRes8;
                                    }
                                } else {
                                    missingId = idRes7;
                                }
                            } else {
                                missingId = idRes6;
                            }
                        } else {
                            missingId = idRes5;
                        }
                    } else {
                        missingId = idRes4;
                    }
                } else {
                    missingId = idRes3;
                }
            } else {
                missingId = idRes2;
            }
        } else {
            missingId = idRes;
        }
        // Reached only when a lookup failed; getResourceName turns the recorded id into the
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows ic_on when vibrateOn is true and ic_off when it is false; onCreate calls it between
     * the sound and flashlight updates.
     */
    public final void updateVibrateIcon() {
        int iconRes = this.vibrateOn ? R.drawable.ic_on : R.drawable.ic_off;
        BindingHolder.getBinding().onOffVibrate.setImageResource(iconRes);
    }

    /**
     * Rewrites timeText from the current picker values, then returns a new Alarm built from that
     * text and the rest of the activity's state. Because it has this side effect, every caller
     * also refreshes timeText.
     */
    public final Alarm buildAlarm() {
        String amPm;
        if (SettingActivity.use24HourFormat) {
            int hourOfDay = BindingHolder.getBinding().hourPicker.getValue();
            int minute = BindingHolder.getBinding().minutePicker.getValue();
            // Converts the 24-hour value to 12-hour form: 13:05 gives "01:05 PM", 0:30 gives
            // "12:30 AM" and 12:00 gives "12:00 PM".
            if (hourOfDay >= 12) {
                amPm = "PM";
            } else {
                amPm = "AM";
            }
            // hour % 12 gives 0 for both 0 and 12, and that 0 becomes 12 so the text never shows
            // hour 00.
            int hour12 = hourOfDay % 12;
            if (hour12 == 0) {
                hour12 = 12;
            }
            String time = String.format("%02d:%02d %s", new Object[]{Integer.valueOf(hour12), Integer.valueOf(minute), amPm});
            this.timeText = time;
        } else {
            // The picker already holds 1 to 12 here, so its value is formatted as it is; AM/PM
            // index 0 gives "AM" and any other value gives "PM".
            int hour = BindingHolder.getBinding().hourPicker.getValue();
            int minute = BindingHolder.getBinding().minutePicker.getValue();
            if (BindingHolder.getBinding().ampmPicker.getValue() == 0) {
                amPm = "AM";
            } else {
                amPm = "PM";
            }
            Object[] args = {Integer.valueOf(hour), Integer.valueOf(minute), amPm};
            // Arrays.copyOf passes the same three arguments as a new array, so the result matches
            // the 24-hour branch's format, for example "07:05 PM".
            String time = String.format("%02d:%02d %s", Arrays.copyOf(args, 3));
            this.timeText = time;
        }
        // Argument order must match the Alarm constructor: id, time, label, enabled, days,
        // ringtone data and name, the three flags, background bytes and date. backgroundBytes
        // comes from the static field.
        return new Alarm(this.alarmId, this.timeText, this.label, this.enabled, this.days, this.ringtoneData, this.ringtoneName, this.soundOn, this.vibrateOn, this.flashlightOn, backgroundBytes, this.alarmDate);
    }

    /**
     * Uses an erased generic cast so that any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type lets callers write "throw sneakyThrow(x)",
     * so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
