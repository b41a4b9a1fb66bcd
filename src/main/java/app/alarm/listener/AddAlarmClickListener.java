/*
 * A single click listener serves every control on the add-alarm screen, and the int action fixed
 * at construction picks what a click does. Action 0 opens a date dialog and hands its two buttons
 * to DismissDialogListener and DatePickerConfirmListener. Action 1 launches the system ringtone
 * picker through the activity's result launcher. Actions 2, 3 and 5 toggle a flag and refresh its
 * icon, 4 opens AlarmBgActivity and 6 closes the screen. Any other value saves the alarm to SQLite
 * and to the in-memory AlarmStore list, then re-sorts and refreshes the home list.
 */
package app.alarm.listener;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import app.clock.ui.HomeTabs;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.google.gson.Gson;
import com.tapovan.alarm.clock.app.R;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import views.DeleteClockItemBinding;
import app.alarm.data.Alarm;
import sort.AlarmSortKeys;
import storage.AlarmStorage;
import app.clock.ui.AlarmStore;
import app.image.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class AddAlarmClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 name specific controls; every other value, negatives included, falls to the
     * save branch.
     */
    public final int action;
    public final AddAlarmActivity activity;

    public AddAlarmClickListener(AddAlarmActivity addAlarmActivity, int action) {
        this.action = action;
        this.activity = addAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        AddAlarmActivity addAlarmActivity = this.activity;
        switch (currentAction) {
            case 0:
                View inflate = LayoutInflater.from(addAlarmActivity).inflate(R.layout.dialog_date_time_picker, null, false);
                DeleteClockItemBinding bind = DeleteClockItemBinding.bind(inflate);
                AlertDialog.Builder builder = new AlertDialog.Builder(addAlarmActivity, R.style.Dialog_date_picker);
                DatePicker bindingDatePicker = bind.datePicker;
                // Days before today are disabled, so the confirm listener only has to handle
                // earlier times on the current day.
                bindingDatePicker.setMinDate(System.currentTimeMillis());
                // Allow picking dates up to the end of the month before two years from now
                Calendar instance = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH and 1 is YEAR: on day 15 of month M in year Y the steps
                // give day 1 of M in Y, then day 1 of M in Y+2, then the last day of the month
                // before M in Y+2.
                instance.set(5, 1);
                instance.add(1, 2);
                instance.add(5, -1);
                bindingDatePicker.setMaxDate(instance.getTimeInMillis());
                String str = addAlarmActivity.alarmDate;
                if (str != null) {
                    // alarmDate is expected to hold day, month and year joined by "-", with a
                    // one-based month; parts [d, m, y] become updateDate(y, m - 1, d) because
                    // DatePicker months are zero-based.
                    List split = StringsKt.split(str, new String[]{"-"}, false, 0);
                    bindingDatePicker.updateDate(Integer.parseInt((String) split.get(2)), Integer.parseInt((String) split.get(1)) - 1, Integer.parseInt((String) split.get(0)));
                }
                builder.setView(inflate);
                AlertDialog create = builder.create();
                bind.cancelButton.setOnClickListener(new DismissDialogListener(create, 0));
                // Action 0 makes the confirm listener treat the activity as an AddAlarmActivity.
                bind.confirmButton.setOnClickListener(new DatePickerConfirmListener(bind, addAlarmActivity, create, 0));
                Window window = create.getWindow();
                if (window != null) {
                    window.setDimAmount(0.5f);
                }
                create.show();
                // Cancel is turned off after show, so only the cancel and confirm buttons close
                // the dialog.
                create.setCancelable(false);
                create.setCanceledOnTouchOutside(false);
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                // Type 4 is RingtoneManager.TYPE_ALARM, and SHOW_SILENT adds a silent entry to the
                // list.
                intent.putExtra("android.intent.extra.ringtone.TYPE", 4);
                intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Ringtone");
                intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                addAlarmActivity.resultLauncher.launch(intent);
                return;
            case 2:
                addAlarmActivity.soundOn = !addAlarmActivity.soundOn;
                addAlarmActivity.updateSoundIcon();
                return;
            case 3:
                addAlarmActivity.vibrateOn = !addAlarmActivity.vibrateOn;
                addAlarmActivity.updateVibrateIcon();
                return;
            case 4:
                Intent intent2 = new Intent(addAlarmActivity, AlarmBgActivity.class);
                intent2.putExtra("GOTO", "AddAlarmActivity");
                AppUtils.startActivityAndFinish(addAlarmActivity, intent2, false);
                return;
            case 5:
                addAlarmActivity.flashlightOn = !addAlarmActivity.flashlightOn;
                addAlarmActivity.updateFlashlightIcon();
                return;
            case 6:
                addAlarmActivity.finish();
                return;
            default:
                // buildAlarm snapshots the current screen state; its fields are copied column by
                // column below, with booleans stored as 1 or 0 and the days list stored as Gson
                // JSON.
                Alarm newAlarm = addAlarmActivity.buildAlarm();
                SQLiteOpenHelper helper = addAlarmActivity.databaseHelper;
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                Gson gson = new Gson();
                ContentValues values = new ContentValues();
                values.put("ALARM_TIME", newAlarm.time);
                values.put("ALARM_LABEL", newAlarm.label);
                values.put("ALARM_IS_ON", Integer.valueOf(newAlarm.enabled ? 1 : 0));
                values.put("ALARM_DAYS", gson.toJson(newAlarm.days));
                values.put("ALARM_RINGTONE_URI", newAlarm.ringtoneUri);
                values.put("ALARM_RINGTONE_NAME", newAlarm.ringtoneName);
                values.put("ALARM_IS_SOUND", Integer.valueOf(newAlarm.sound ? 1 : 0));
                values.put("ALARM_IS_VIBRATE", Integer.valueOf(newAlarm.vibrate ? 1 : 0));
                values.put("ALARM_IS_FLASHLIGHT", Integer.valueOf(newAlarm.flashlight ? 1 : 0));
                values.put("alarm_background", newAlarm.background);
                values.put("alarm_date", newAlarm.date);
                values.put("_ALARM_NEXT_IS_ON", Integer.valueOf(newAlarm.nextOn ? 1 : 0));
                // insert returns the new row id, or -1 if the insert failed.
                long insert = writableDatabase.insert("ALARM_Tb", null, values);
                writableDatabase.close();
                // The row id is narrowed to int and set before buildAlarm runs again on the next
                // line.
                addAlarmActivity.alarmId = (int) insert;
                AlarmStore.alarms.add(addAlarmActivity.buildAlarm());
                AlarmStorage.saveAlarms(addAlarmActivity);
                // The empty-state view is hidden once the list holds an entry.
                if (HomeTabs.alarmBinding().emptyLayout.getVisibility() == View.VISIBLE && AlarmStore.alarms.size() > 0) {
                    HomeTabs.alarmBinding().emptyLayout.setVisibility(View.GONE);
                }
                ArrayList alarms = AlarmStore.alarms;
                AlarmSortKeys sortKey = AlarmSortKeys.INSTANCE;
                // The list is sorted with FieldComparator mode 0 before the adapter receives it,
                // so the home list shows it in sorted order.
                CollectionsKt.sortWith(alarms, new FieldComparator(sortKey, 0));
                HomeTabs.alarmAdapter().setAlarms(AlarmStore.alarms);
                // Leaving through the back dispatcher happens only after the database, store and
                // adapter are updated.
                addAlarmActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
