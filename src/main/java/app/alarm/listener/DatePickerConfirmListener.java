/*
 * Confirms the date chosen in the date dialog. The listener joins that date with the hour and
 * minute pickers of either the add screen (action 0) or the edit screen (any other action),
 * converting a 12-hour value to 24-hour. If the result is today and not after now, a toast is
 * shown and the result moves one day ahead. It then stores the date as a d-M-yyyy string, sets a
 * today flag and writes the schedule text. Every weekday selection is cleared and the dialog
 * closes, and a checked exception from parsing is rethrown unchanged through sneakyThrow.
 */
package app.alarm.listener;

import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.BaseActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.tapovan.alarm.clock.app.R;

import app.adapter.OptionListAdapter;
import alarm.AppHelpers;
import app.binding.AddAlarmBinding;
import app.format.AndroidFactories;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import views.DeleteClockItemBinding;
import app.alarm.data.NamedPair;
import holders.BindingHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerConfirmListener implements View.OnClickListener {
    /**
     * With 0, the activity must be an AddAlarmActivity; with any other value, it must be an
     * AlarmEditActivity, or the cast throws ClassCastException.
     */
    public final int action;
    public final DeleteClockItemBinding binding;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    public DatePickerConfirmListener(DeleteClockItemBinding deleteClockItemBinding, BaseActivity baseActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.binding = deleteClockItemBinding;
        this.activity = baseActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            AddAlarmActivity addActivity;
            AlarmEditActivity editActivity;
            boolean isPm;
            boolean sameDay;
            boolean isToday;
            int currentAction = this.action;
            AlertDialog alertDialog = this.dialog;
            DeleteClockItemBinding datePicker = this.binding;
            BaseActivity baseActivity = this.activity;
            switch (currentAction) {
                case 0:
                    addActivity = (AddAlarmActivity) baseActivity;
                    DeleteClockItemBinding pickerBinding = datePicker;
                    DatePicker bindingDatePicker = pickerBinding.datePicker;
                    int anualYear = bindingDatePicker.getYear();
                    int anualMonth = bindingDatePicker.getMonth();
                    int anualDay = bindingDatePicker.getDayOfMonth();
                    int anualHour = BindingHolder.getAddAlarmBinding().hourPicker.getValue();
                    int anualMinute = BindingHolder.getAddAlarmBinding().minutePicker.getValue();
                    // In 24-hour mode, PM means an hour of 12 or more; in 12-hour mode, it means
                    // the AM/PM picker holds 1.
                    if (SettingActivity.use24HourFormat ? anualHour >= 12 : BindingHolder.getAddAlarmBinding().amPmPicker.getValue() == 1) {
                        isPm = true;
                    } else {
                        isPm = false;
                    }
                    // Convert the 12-hour picker value to a 24-hour value
                    if (!SettingActivity.use24HourFormat) {
                        // For example, 12 AM becomes 0, 12 PM stays 12, 7 PM becomes 19 and 7 AM
                        // stays 7.
                        if (anualHour == 12) {
                            anualHour = isPm ? 12 : 0;
                        } else if (isPm) {
                            anualHour += 12;
                        }
                    }
                    Calendar instance = Calendar.getInstance();
                    // Fields 1, 2 and 5 are YEAR, zero-based MONTH (matching DatePicker) and
                    // DAY_OF_MONTH; 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and
                    // the last two are cleared so only minutes count.
                    instance.set(1, anualYear);
                    instance.set(2, anualMonth);
                    instance.set(5, anualDay);
                    instance.set(11, anualHour);
                    instance.set(12, anualMinute);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    Calendar now = Calendar.getInstance();
                    // Field 6 is DAY_OF_YEAR, so the check matches the same calendar day in the
                    // same year.
                    if (instance.get(1) == now.get(1) && instance.get(6) == now.get(6)) {
                        sameDay = true;
                    } else {
                        sameDay = false;
                    }
                    // A time earlier today, or exactly now, moves one day ahead; a time on any
                    // other day is left as picked.
                    if (sameDay && instance.getTimeInMillis() <= now.getTimeInMillis()) {
                        Toast.makeText(addActivity, addActivity.getString(R.string.can_t_set_alarms_for_times_in_the_past_alarm_set_for_tomorrow), 0).show();
                        // Adding to DAY_OF_MONTH rolls over, so the last day of a month becomes
                        // day 1 of the next, and year end moves into the new year.
                        instance.add(5, 1);
                    }
                    // No zero padding and a one-based month: day 5 of month index 2 in year Y
                    // gives "5-3-Y".
                    String selectedDate = instance.get(5) + "-" + (instance.get(2) + 1) + "-" + instance.get(1);
                    addActivity.alarmDate = selectedDate;
                    Intrinsics.checkNotNull(selectedDate);
                    if (Build.VERSION.SDK_INT >= 26) {
                        // On API 26 and later, java.time compares the parsed date with today;
                        // older devices parse with the pattern "d-M-yyyy" and compare formatted
                        // strings, and that parse can throw the checked ParseException handled
                        // below.
                        isToday = Intrinsics.areEqual(LocalDate.parse(selectedDate, AndroidFactories.createDateFormatter()), LocalDate.now());
                    } else {
                        DateFormat format = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
                        Date date = format.parse(selectedDate);
                        isToday = Intrinsics.areEqual(format.format(new Date()), format.format(date));
                    }
                    if (isToday) {
                        // autoDate is true only when the final date, after any move to tomorrow,
                        // is the current day.
                        addActivity.autoDate = true;
                    } else {
                        addActivity.autoDate = false;
                    }
                    AddAlarmBinding addAlarmBinding = BindingHolder.getAddAlarmBinding();
                    // The schedule text is built from buildAlarm after alarmDate is set, and
                    // alarmDate is then overwritten with whatever text the label shows.
                    addAlarmBinding.dateText.setText(AppHelpers.getScheduleText(addActivity, addActivity.buildAlarm()));
                    AddAlarmBinding addAlarmBinding2 = BindingHolder.getAddAlarmBinding();
                    addActivity.alarmDate = addAlarmBinding2.dateText.getText().toString();
                    int index = 0;
                    // Each day's selected flag is cleared, so picking a single date drops any
                    // weekday repeat; the index counter only guards against overflow.
                    for (Object next : addActivity.days) {
                        int index2 = index + 1;
                        if (index >= 0) {
                            ((NamedPair) next).selected = false;
                            index = index2;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    OptionListAdapter optionListAdapter = addActivity.daysAdapter;
                    // The days list is pushed to the adapter and the dialog closes only when
                    // daysAdapter is set; otherwise an uninitialized-property exception is thrown
                    // and the dialog stays open.
                    if (optionListAdapter != null) {
                        optionListAdapter.setDays(addActivity.days);
                        alertDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("daysAdapter");
                    throw null;
                default:
                    // The edit path repeats the add path step for step, but reads the edit
                    // screen's pickers and writes pickedDate, dateIsToday and selectedDays.
                    editActivity = (AlarmEditActivity) baseActivity;
                    DeleteClockItemBinding pickerBinding2 = datePicker;
                    DatePicker bindingDatePicker2 = pickerBinding2.datePicker;
                    int anualYear2 = bindingDatePicker2.getYear();
                    int anualMonth2 = bindingDatePicker2.getMonth();
                    int anualDay2 = bindingDatePicker2.getDayOfMonth();
                    int anualHour2 = BindingHolder.getAlarmEditBinding().hourPicker.getValue();
                    int anualMinute2 = BindingHolder.getAlarmEditBinding().minutePicker.getValue();
                    if (SettingActivity.use24HourFormat ? anualHour2 >= 12 : BindingHolder.getAlarmEditBinding().amPmPicker.getValue() == 1) {
                        isPm = true;
                    } else {
                        isPm = false;
                    }
                    if (!SettingActivity.use24HourFormat) {
                        if (anualHour2 == 12) {
                            anualHour2 = isPm ? 12 : 0;
                        } else if (isPm) {
                            anualHour2 += 12;
                        }
                    }
                    Calendar instance2 = Calendar.getInstance();
                    instance2.set(1, anualYear2);
                    instance2.set(2, anualMonth2);
                    instance2.set(5, anualDay2);
                    instance2.set(11, anualHour2);
                    instance2.set(12, anualMinute2);
                    instance2.set(13, 0);
                    instance2.set(14, 0);
                    Calendar now2 = Calendar.getInstance();
                    if (instance2.get(1) == now2.get(1) && instance2.get(6) == now2.get(6)) {
                        sameDay = true;
                    } else {
                        sameDay = false;
                    }
                    if (sameDay && instance2.getTimeInMillis() <= now2.getTimeInMillis()) {
                        Toast.makeText(editActivity, editActivity.getString(R.string.can_t_set_alarms_for_times_in_the_past_alarm_set_for_tomorrow), 0).show();
                        instance2.add(5, 1);
                    }
                    String selectedDate2 = instance2.get(5) + "-" + (instance2.get(2) + 1) + "-" + instance2.get(1);
                    editActivity.pickedDate = selectedDate2;
                    Intrinsics.checkNotNull(selectedDate2);
                    // dateIsToday takes whatever isDateInPast returns for the new date string.
                    if (editActivity.isDateInPast(selectedDate2)) {
                        editActivity.dateIsToday = true;
                    } else {
                        editActivity.dateIsToday = false;
                    }
                    BindingHolder.getAlarmEditBinding().dateText.setText(AppHelpers.getScheduleText(editActivity, editActivity.buildAlarm()));
                    editActivity.pickedDate = BindingHolder.getAlarmEditBinding().dateText.getText().toString();
                    int index3 = 0;
                    for (Object next2 : editActivity.selectedDays) {
                        int index4 = index3 + 1;
                        if (index3 >= 0) {
                            ((NamedPair) next2).selected = false;
                            index3 = index4;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    OptionListAdapter optionListAdapter2 = editActivity.daysAdapter;
                    if (optionListAdapter2 != null) {
                        optionListAdapter2.setDays(editActivity.selectedDays);
                        alertDialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("daysAdapter");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves onClick as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw so the compiler treats that
        // path as ended.
        throw (T) thrown;
    }
}
