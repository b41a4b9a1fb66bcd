/*
 * Edit screen for one stored alarm. onCreate inflates and checks the layout, copies the alarm at
 * selectedAlarmIndex from AlarmStore into instance fields, takes the day list from the launching
 * intent, sets up the hour, minute and AM/PM pickers for the 12- or 24-hour setting, and attaches
 * the listeners. The fields hold the state being edited, and buildAlarm turns them and the pickers
 * into an Alarm. updateTimeDisplay redraws the time and schedule text and, for an alarm dated
 * today, moves its date forward. selectedAlarmIndex must be set before the activity is created,
 * and the intent must carry an ArrayList under "arraylist".
 */
package com.example.alarm.App.Activitys.Alarm.Edit;

import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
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

import app.alarm.data.Alarm;
import app.alarm.listener.AlarmEditClickListener;
import app.alarm.listener.AlarmEditResultListener;
import alarm.AppHelpers;
import app.adapter.OptionListAdapter;
import app.binding.AlarmEditBinding;
import holders.BindingHolder;
import app.callbacks.ActivityCallback;
import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import app.format.AndroidFactories;
import app.image.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlarmEditActivity extends BaseActivity {

    /**
     * Assigned in onCreate only after every required view has been found. Because it is static,
     * each newly created edit screen replaces the binding left by an earlier one.
     */
    public static AlarmEditBinding binding;
    public final ActivityResultLauncher resultLauncher;
    /**
     * Position in AlarmStore.alarms that onCreate reads every stored value from, so it must be set
     * before this activity starts.
     */
    public static int selectedAlarmIndex;
    /**
     * Replaced in onCreate by the stored alarm's background. It is passed unchanged into each
     * Alarm that buildAlarm creates and is decoded for the background preview.
     */
    public static byte[] backGroundImg = new byte[0];

    public int alarmId;
    public byte[] iconBytes;
    public String ringtoneUri;
    /**
     * Starts as the stored "d-M-yyyy" date or null. When dateIsToday is set, updateTimeDisplay
     * replaces it with the schedule text shown in selectedDay.
     */
    public String pickedDate;
    /**
     * True only when the stored date equals today's date, as tested by isDateInPast. It stays
     * false when the stored date is null.
     */
    public boolean dateIsToday;
    /**
     * Overwritten by every buildAlarm call with the time read from the pickers, so the stored
     * value only matters until the first rebuild.
     */
    public String timeString = "";
    public String labelText = "";
    public boolean repeatEnabled = true;
    /**
     * Replaced in onCreate by the intent extra, not by the stored alarm, and handed to the day
     * adapter.
     */
    public ArrayList selectedDays = new ArrayList();
    public OptionListAdapter daysAdapter;

    public boolean soundEnabled = true, flashlightEnabled = true, vibrateEnabled = true;
    public final AlarmDatabaseHelper state = new AlarmDatabaseHelper(this);

    public AlarmEditActivity() {
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it is called in the constructor. Kind 0 selects which result handling the shared
        // listener class performs.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AlarmEditResultListener(this, 0));
    }

    /**
     * Shows soundEnabled as the on or off drawable on the sound toggle.
     */
    public final void updateSoundIcon() {
        ImageView imageView;
        int i;
        if (this.soundEnabled) {
            imageView = BindingHolder.current().onOffSound;
            i = R.drawable.ic_on;
        } else {
            imageView = BindingHolder.current().onOffSound;
            i = R.drawable.ic_off;
        }
        imageView.setImageResource(i);
    }

    /**
     * Draws flashlightEnabled onto the onOffVibrate view, which fits the swapped storage described
     * in onCreate.
     */
    public final void updateFlashlightIcon() {
        ImageView imageView;
        int i;
        if (this.flashlightEnabled) {
            imageView = BindingHolder.current().onOffVibrate;
            i = R.drawable.ic_on;
        } else {
            imageView = BindingHolder.current().onOffVibrate;
            i = R.drawable.ic_off;
        }
        imageView.setImageResource(i);
    }

    /**
     * Draws vibrateEnabled onto the onOffFlashlight view, the other half of the same swap.
     */
    public final void updateVibrateIcon() {
        ImageView imageView;
        int i;
        if (this.vibrateEnabled) {
            imageView = BindingHolder.current().onOffFlashlight;
            i = R.drawable.ic_on;
        } else {
            imageView = BindingHolder.current().onOffFlashlight;
            i = R.drawable.ic_off;
        }
        imageView.setImageResource(i);
    }

    /**
     * Reads the pickers into a time string, stores it in timeString and packs every edited field
     * into a new Alarm. In both modes the string has the form "hh:mm AM" or "hh:mm PM", which is
     * the form onCreate parses.
     */
    public final Alarm buildAlarm() {
        String timeString;
        if (SettingActivity.use24HourFormat) {
            int hour24 = BindingHolder.current().hourPicker.getValue();
            int minute = BindingHolder.current().minutePicker.getValue();
            String amPmString = hour24 >= 12 ? "PM" : "AM";
            // The 24-hour picker value is converted to 12-hour form. For example, 0 becomes 12 AM
            // ("12:05 AM") and 13 becomes 1 PM ("01:05 PM").
            int hour12 = hour24 % 12;
            hour12 = (hour12 == 0) ? 12 : hour12;
            timeString = String.format("%02d:%02d %s", hour12, minute, amPmString);
        } else {
            int hour24 = BindingHolder.current().hourPicker.getValue();
            int minute = BindingHolder.current().minutePicker.getValue();
            // In 12-hour mode the hour picker already runs from 1 to 12, and AM/PM picker value 0
            // means AM and 1 means PM.
            String amPm = (BindingHolder.current().ampmPicker.getValue() == 0) ? "AM" : "PM";
            timeString = String.format("%02d:%02d %s", hour24, minute, amPm);
        }

        this.timeString = timeString;

        // The argument order must match the Alarm constructor. iconBytes and ringtoneUri come back
        // in the same positions they were loaded from in onCreate.
        return new Alarm(
                this.alarmId,
                this.timeString,
                this.labelText,
                this.repeatEnabled,
                this.selectedDays,
                this.iconBytes,
                this.ringtoneUri,
                this.soundEnabled,
                this.flashlightEnabled,
                this.vibrateEnabled,
                backGroundImg,
                this.pickedDate
        );
    }

    /**
     * Writes the picker time into alarmTime and refreshes the schedule text. In 24-hour mode the
     * text has no suffix ("13:05"); in 12-hour mode it ends in AM or PM ("01:05 PM").
     */
    public final void updateTimeDisplay() {
        String timeString;

        if (SettingActivity.use24HourFormat) {
            String hour = String.format("%02d", BindingHolder.current().hourPicker.getValue());
            String minute = String.format("%02d", BindingHolder.current().minutePicker.getValue());
            timeString = hour + ":" + minute;
            BindingHolder.current().alarmTime.setText(timeString);
        } else {
            String hour = String.format("%02d", BindingHolder.current().hourPicker.getValue());
            String minute = String.format("%02d", BindingHolder.current().minutePicker.getValue());
            String amPm = (BindingHolder.current().ampmPicker.getValue() == 0) ? "AM" : "PM";
            timeString = hour + ":" + minute + " " + amPm;
            BindingHolder.current().alarmTime.setText(timeString);
        }

        // Only an alarm dated today is re-dated here. An alarm dated on another day keeps its
        // date, and its schedule text is left as it is.
        if (this.dateIsToday) {
            String targetTimeStr = BindingHolder.current().alarmTime.getText().toString();

            SimpleDateFormat timeFormat;
            // The format is chosen from the text just written: text without AM or PM is read with
            // the 24-hour pattern, and text with it is read with the English 12-hour pattern. The
            // check is case-sensitive.
            if (!StringsKt.contains(targetTimeStr, "AM", false) && !StringsKt.contains(targetTimeStr, "PM", false)) {
                timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            } else {
                timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            }

            Date targetTime;
            try {
                targetTime = timeFormat.parse(targetTimeStr);
            } catch (ParseException e) {
                // Writing throw here lets the compiler treat the catch branch as ending, so
                // targetTime is definitely assigned below. A parse failure still leaves the method
                // as the original ParseException.
                throw sneakyThrow(e);
            }
            Calendar current = Calendar.getInstance();
            // Seconds and milliseconds are cleared on both sides so the comparison is by minute.
            // At 09:30:45, a picked 09:30 equals the current time and moves to tomorrow, while
            // 09:31 stays today.
            current.set(Calendar.SECOND, 0);
            current.set(Calendar.MILLISECOND, 0);

            Calendar target = Calendar.getInstance();
            target.setTime(targetTime);
            target.set(Calendar.SECOND, 0);
            target.set(Calendar.MILLISECOND, 0);
            // The parsed time carries the formatter's base date, so it is moved onto today's date
            // before the comparison.
            target.set(Calendar.YEAR, current.get(Calendar.YEAR));
            target.set(Calendar.MONTH, current.get(Calendar.MONTH));
            target.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));

            // A time still ahead today keeps today's date; a time that is now or already past moves to tomorrow.
            boolean isLaterToday = !target.getTime().before(current.getTime())
                    && !Intrinsics.areEqual(target.getTime(), current.getTime());

            Calendar dateCal;
            // Same pattern that isDateInPast parses on older platforms.
            SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());

            if (isLaterToday) {
                dateCal = Calendar.getInstance();
            } else {
                dateCal = Calendar.getInstance();
                dateCal.add(Calendar.DAY_OF_YEAR, 1);
            }

            // The schedule text is built from an Alarm that already holds the new date. The text
            // shown in selectedDay is then read back into pickedDate.
            this.pickedDate = sdf.format(dateCal.getTime());
            AlarmEditBinding contract = BindingHolder.current();
            contract.selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
            this.pickedDate = BindingHolder.current().selectedDay.getText().toString();
        } else if (this.pickedDate == null) {
            AlarmEditBinding contract = BindingHolder.current();
            contract.selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
        }
    }

    /**
     * Returns true only when the given date is the current day; earlier and later dates both
     * return false. A string that cannot be parsed ends the call with the parse exception.
     */
    public final boolean isDateInPast(String dateString) {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above, the date is parsed with the formatter from AndroidFactories and
            // compared with LocalDate.now(). A mismatch with the formatter's pattern throws
            // DateTimeParseException.
            LocalDate pickedLocalDate = LocalDate.parse(dateString, AndroidFactories.createDateFormatter());
            LocalDate currentLocalDate = LocalDate.now();
            return Intrinsics.areEqual(pickedLocalDate, currentLocalDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
            Date pickedDate;
            try {
                pickedDate = sdf.parse(dateString);
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            // Both sides are formatted with the same pattern before the comparison, so leading
            // zeros in the input do not change the result.
            String currentDateStr = sdf.format(new Date());
            String pickedDateStr = sdf.format(pickedDate);
            return Intrinsics.areEqual(currentDateStr, pickedDateStr);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent and is attached by setContentView once the lookups
        // succeed.
        View root = getLayoutInflater().inflate(R.layout.activity_alarm_edit, null, false);
        AlarmEditBinding viewBinding = null;
        int id;
        // Every required view must be found; the first missing one is reported after this block.
        lookup:
        {
            // Some views (add_btn, button, remove_btn and the snooze views) are only checked for
            // presence; they are not kept in the binding.
            id = R.id.add_btn;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = R.id.alarm_label;
            TextView alarmLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (alarmLabel == null) {
                break lookup;
            }
            id = R.id.alarm_ringtone_text;
            TextView alarmRingtoneText = (TextView) ViewBindings.findChildViewById(root, id);
            if (alarmRingtoneText == null) {
                break lookup;
            }
            id = R.id.alarm_time;
            TextView alarmTime = (TextView) ViewBindings.findChildViewById(root, id);
            if (alarmTime == null) {
                break lookup;
            }
            id = R.id.ampm_picker;
            NumberPicker ampmPicker = (NumberPicker) ViewBindings.findChildViewById(root, id);
            if (ampmPicker == null) {
                break lookup;
            }
            id = R.id.background_btn;
            LinearLayout backgroundBtn = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (backgroundBtn == null) {
                break lookup;
            }
            id = R.id.background_image;
            ShapeableImageView backgroundImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (backgroundImage == null) {
                break lookup;
            }
            id = R.id.button;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = R.id.calendar_btn;
            ImageView calendarBtn = (ImageView) ViewBindings.findChildViewById(root, id);
            if (calendarBtn == null) {
                break lookup;
            }
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, id);
            if (cancelButton == null) {
                break lookup;
            }
            id = R.id.day_rv;
            RecyclerView dayRv = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (dayRv == null) {
                break lookup;
            }
            id = R.id.delete_button;
            TextView deleteButton = (TextView) ViewBindings.findChildViewById(root, id);
            if (deleteButton == null) {
                break lookup;
            }
            id = R.id.hour_picker;
            NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(root, id);
            if (hourPicker == null) {
                break lookup;
            }
            id = R.id.label_edit_text;
            EditText labelEditText = (EditText) ViewBindings.findChildViewById(root, id);
            if (labelEditText == null) {
                break lookup;
            }
            id = R.id.minute_picker;
            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(root, id);
            if (minutePicker == null) {
                break lookup;
            }
            id = R.id.on_off_flashlight;
            ImageView onOffFlashlight = (ImageView) ViewBindings.findChildViewById(root, id);
            if (onOffFlashlight == null) {
                break lookup;
            }
            id = R.id.on_off_sound;
            ImageView onOffSound = (ImageView) ViewBindings.findChildViewById(root, id);
            if (onOffSound == null) {
                break lookup;
            }
            id = R.id.on_off_vibrate;
            ImageView onOffVibrate = (ImageView) ViewBindings.findChildViewById(root, id);
            if (onOffVibrate == null) {
                break lookup;
            }
            id = R.id.remove_btn;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = R.id.save_button;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(root, id);
            if (saveButton == null) {
                break lookup;
            }
            id = R.id.select_sound;
            LinearLayout selectSound = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (selectSound == null) {
                break lookup;
            }
            id = R.id.selected_day;
            TextView selectedDay = (TextView) ViewBindings.findChildViewById(root, id);
            if (selectedDay == null) {
                break lookup;
            }
            id = R.id.snooze_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = R.id.snooze_text_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = R.id.snooze_time;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            viewBinding = new AlarmEditBinding((LinearLayout) root, alarmLabel, alarmRingtoneText, alarmTime,
                    ampmPicker, backgroundBtn, backgroundImage, calendarBtn, cancelButton, dayRv, deleteButton,
                    hourPicker, labelEditText, minutePicker, onOffFlashlight, onOffSound, onOffVibrate,
                    saveButton, selectSound, selectedDay);
        }
        if (viewBinding == null) {
            // id still holds the lookup that failed, so the message names the first missing view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(BindingHolder.current().root);

        // Every stored value below comes from the same list entry, so selectedAlarmIndex must be a
        // valid position in it.
        alarmId = AlarmStore.alarms.get(selectedAlarmIndex).alarmId;
        timeString = AlarmStore.alarms.get(selectedAlarmIndex).time;
        labelText = AlarmStore.alarms.get(selectedAlarmIndex).label;
        repeatEnabled = AlarmStore.alarms.get(selectedAlarmIndex).enabled;
        Intent intent = getIntent();

        // API 34 and above use the typed IntentCompat lookup; older versions use the untyped
        // getSerializableExtra. Both read the same key.
        Object obj = Build.VERSION.SDK_INT >= 34 ? androidx.core.content.IntentCompat.getSerializableExtra(intent, "arraylist", ArrayList.class) : intent.getSerializableExtra("arraylist");

        ArrayList arrayList = obj instanceof ArrayList ? (ArrayList) obj : null;
        // A missing extra, or one that is not an ArrayList, throws a NullPointerException here
        // before any picker is set up.
        Intrinsics.checkNotNull(arrayList);
        selectedDays = arrayList;

        // The stored ringtoneUri goes into iconBytes, and ringtoneName goes into ringtoneUri.
        // buildAlarm passes them back in the same order.
        iconBytes = AlarmStore.alarms.get(selectedAlarmIndex).ringtoneUri;
        ringtoneUri = AlarmStore.alarms.get(selectedAlarmIndex).ringtoneName;
        soundEnabled = AlarmStore.alarms.get(selectedAlarmIndex).sound;
        // This screen keeps the vibrate setting in flashlightEnabled and the flashlight setting in
        // vibrateEnabled: their icons, buttons and buildAlarm all use them that way round.
        flashlightEnabled = AlarmStore.alarms.get(selectedAlarmIndex).vibrate;
        vibrateEnabled = AlarmStore.alarms.get(selectedAlarmIndex).flashlight;
        backGroundImg = AlarmStore.alarms.get(selectedAlarmIndex).background;
        pickedDate = AlarmStore.alarms.get(selectedAlarmIndex).date;
        // Without a stored date, dateIsToday stays false, and updateTimeDisplay only refreshes the
        // schedule text.
        if (pickedDate != null) {
            dateIsToday = isDateInPast(pickedDate);
        }

        String[] hours;

        // 24-hour mode uses picker values 0 to 23, shown as "00" to "23", and hides the AM/PM
        // picker.
        if (SettingActivity.use24HourFormat) {
            BindingHolder.current().hourPicker.setMinValue(0);
            BindingHolder.current().hourPicker.setMaxValue(23);
            hours = new String[24];

            for (int hourIndex = 0; hourIndex < 24; hourIndex++) {
                hours[hourIndex] = String.format("%02d", hourIndex);
            }
            BindingHolder.current().hourPicker.setDisplayedValues(hours);
            BindingHolder.current().ampmPicker.setVisibility(View.GONE);

        } else {
            // 12-hour mode uses values 1 to 12, shown as "01" to "12". The displayed array is
            // indexed from 0, so index i shows hour i + 1.
            BindingHolder.current().hourPicker.setMinValue(1);
            BindingHolder.current().hourPicker.setMaxValue(12);

            hours = new String[12];
            for (int hourIndex = 0; hourIndex < 12; hourIndex++) {
                int hourValue = hourIndex + 1;
                hours[hourIndex] = String.format("%02d", hourValue);
            }

            BindingHolder.current().hourPicker.setDisplayedValues(hours);
            BindingHolder.current().ampmPicker.setVisibility(View.VISIBLE);
            BindingHolder.current().ampmPicker.setMinValue(0);
            BindingHolder.current().ampmPicker.setMaxValue(1);
            BindingHolder.current().ampmPicker.setDisplayedValues(new String[]{"AM", "PM"});
        }

        BindingHolder.current().minutePicker.setMinValue(0);
        BindingHolder.current().minutePicker.setMaxValue(59);

        // One label per value from 0 to 59, which matches the minute picker's range.
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            minutes[i] = String.format("%02d", i);
        }
        BindingHolder.current().minutePicker.setDisplayedValues(minutes);

        Calendar alarmTime = null;
        String alarmTimeStr = timeString;
        // Stored times are parsed in the English 12-hour form in both display modes, the same form
        // buildAlarm writes.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            Date parsedTime = sdf.parse(alarmTimeStr);
            if (parsedTime == null) {
                throw new IllegalArgumentException("Time parsing returned null");
            }

            alarmTime = Calendar.getInstance();
            alarmTime.setTime(parsedTime);
            // Only the hour and minute are used later. The date is set to today so the value is a
            // complete calendar time.
            alarmTime.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            alarmTime.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
            alarmTime.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            e.printStackTrace();
            alarmTime = null;
        }

        if (alarmTime != null) {
            if (SettingActivity.use24HourFormat) {
                int hour24 = alarmTime.get(Calendar.HOUR_OF_DAY);
                BindingHolder.current().hourPicker.setValue(hour24);
            } else {
                int hour24 = alarmTime.get(Calendar.HOUR_OF_DAY);
                // Example: hour 13 shows as 1 with PM, hour 12 stays 12 with PM, and hour 0
                // becomes 12 with AM.
                int hour = hour24 > 12 ? hour24 % 12 : hour24;
                hour = hour == 0 ? 12 : hour;
                BindingHolder.current().hourPicker.setValue(hour);

                int amPm = hour24 >= 12 ? 1 : 0;
                BindingHolder.current().ampmPicker.setValue(amPm);
            }

            BindingHolder.current().minutePicker.setValue(alarmTime.get(Calendar.MINUTE));

            AlarmEditResultListener hourListener;
            // Each mode uses its own listener kind, because the hour picker's value means
            // something different in 12-hour and 24-hour mode.
            if (SettingActivity.use24HourFormat) {
                hourListener = new AlarmEditResultListener(this, 1);
            } else {
                hourListener = new AlarmEditResultListener(this, 2);
            }
            BindingHolder.current().hourPicker.setOnValueChangedListener(hourListener);

            BindingHolder.current().minutePicker.setOnValueChangedListener(new AlarmEditResultListener(this, 3));
            BindingHolder.current().ampmPicker.setOnValueChangedListener(new AlarmEditResultListener(this, 4));
        }
        AlarmEditBinding contract = BindingHolder.current();
        // buildAlarm also rewrites timeString from the pickers at this point, so the schedule text
        // reflects what the pickers now show.
        contract.selectedDay.setText(AppHelpers.getScheduleText(this, buildAlarm()));
        BindingHolder.current().labelEditText.setText(labelText);

        String ringtoneName = ringtoneUri;
        if (ringtoneName == null) {
            // With no stored name, the title of the system default alarm ringtone is shown
            // instead.
            ringtoneName = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)).getTitle(this);
        }
        // Throws a NullPointerException if neither a stored name nor a ringtone title is
        // available.
        Intrinsics.checkNotNull(ringtoneName);

        BindingHolder.current().alarmRingtoneText.setText(ringtoneName);
        BindingHolder.current().backgroundImage.setImageDrawable(AppUtils.decodeBitmapDrawable(this, backGroundImg));
        // Runs after the pickers hold the stored time, so the time text, and for today's alarms
        // the date, are worked out from that time.
        updateTimeDisplay();

        String labelText2 = labelText;
        // A null, empty or whitespace-only label shows the default alarm string instead.
        if (labelText2 == null || labelText2.length() == 0 || (labelText2 == null || StringsKt.isBlank(labelText2))) {
            BindingHolder.current().alarmLabel.setText(getResources().getString(R.string.alarm));
        } else {
            BindingHolder.current().alarmLabel.setText(labelText);
        }
        // The toggle fields are loaded above, so the icons match the stored alarm.
        updateSoundIcon();
        updateFlashlightIcon();
        updateVibrateIcon();

        BindingHolder.current().dayRv.setHasFixedSize(true);
        // The cache size of 13 keeps that many day items bound off screen before the RecyclerView
        // recycles them.
        BindingHolder.current().dayRv.setItemViewCacheSize(13);
        BindingHolder.current().dayRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The callback passes this activity to ActivityCallback under kind 13.
        daysAdapter = new OptionListAdapter(this, new ActivityCallback(this, 13));
        BindingHolder.current().dayRv.setAdapter(daysAdapter);

        daysAdapter.setItems(selectedDays);
        BindingHolder.current().labelEditText.addTextChangedListener(new AlarmLabelWatcher(this, 2));

        // Each button gets its own kind number, which selects what the shared click listener does,
        // from 0 for the calendar to 8 for delete.
        BindingHolder.current().calendarBtn.setOnClickListener(new AlarmEditClickListener(this, 0));

        BindingHolder.current().selectSound.setOnClickListener(new AlarmEditClickListener(this, 1));

        BindingHolder.current().onOffSound.setOnClickListener(new AlarmEditClickListener(this, 2));

        // onOffVibrate is given kind 3 and onOffFlashlight kind 5, which keeps each button paired
        // with the field its icon shows.
        BindingHolder.current().onOffVibrate.setOnClickListener(new AlarmEditClickListener(this, 3));
        BindingHolder.current().backgroundBtn.setOnClickListener(new AlarmEditClickListener(this, 4));

        BindingHolder.current().onOffFlashlight.setOnClickListener(new AlarmEditClickListener(this, 5));
        BindingHolder.current().cancelButton.setOnClickListener(new AlarmEditClickListener(this, 6));

        BindingHolder.current().saveButton.setOnClickListener(new AlarmEditClickListener(this, 7));

        BindingHolder.current().deleteButton.setOnClickListener(new AlarmEditClickListener(this, 8));
    }

    // Lets a checked exception propagate unchanged from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
