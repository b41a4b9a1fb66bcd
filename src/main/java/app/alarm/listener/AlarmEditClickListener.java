/*
 * Handles every click on the alarm edit screen, with the integer given at construction choosing
 * the action. The actions are a bounded date picker, the system alarm ringtone picker, toggles for
 * sound, flashlight and vibration, the background chooser, leaving, saving and deleting. Saving
 * and deleting both work on the shared AlarmStore.alarms list through the static
 * AlarmEditActivity.selectedAlarmIndex. Both update storage and the home alarm adapter, then reset
 * that index to 0 and go back. The index must still name the edited alarm when either path starts.
 */
package app.alarm.listener;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.clock.ui.HomeTabs;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.tapovan.alarm.clock.app.R;

import views.DeleteClockItemBinding;
import app.alarm.data.Alarm;
import sort.AlarmSortKeys;
import storage.AlarmStorage;
import app.clock.ui.AlarmStore;
import app.image.AppUtils;

import java.util.Calendar;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import util.Helpers;

public final class AlarmEditClickListener implements View.OnClickListener {
    public final AlarmEditActivity activity;
    public final int type;

    public AlarmEditClickListener(AlarmEditActivity activity, int id) {
        this.type = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int obj = this.type;
        AlarmEditActivity alarmEditActivity = this.activity;

        switch (obj) {
            case 0:
                // Code 0 builds a date dialog and wires its two buttons here; any earlier
                // pickedDate on the activity is read back to preselect that day.
                View dialogView = LayoutInflater.from(alarmEditActivity).inflate(R.layout.dialog_date_time_picker, null, false);
                DeleteClockItemBinding pickerBinding = DeleteClockItemBinding.bind(dialogView);
                AlertDialog.Builder builder = new AlertDialog.Builder(alarmEditActivity, R.style.Dialog_date_picker);
                // The minimum is the current moment, so no past day can be picked.
                pickerBinding.datePicker.setMinDate(System.currentTimeMillis());
                Calendar maxDate = Calendar.getInstance();
                // Calendar field 5 is DAY_OF_MONTH and 1 is YEAR. Jumping to the 1st, adding two
                // years and stepping back one day caps the choice at the last day of the previous
                // month. For example, a pick made in month M can reach at most the last day of
                // month M−1, two years later.
                maxDate.set(5, 1);
                maxDate.add(1, 2);
                maxDate.add(5, -1);
                pickerBinding.datePicker.setMaxDate(maxDate.getTimeInMillis());
                String pickedDate = alarmEditActivity.pickedDate;
                if (pickedDate != null) {
                    // stored as day-month-year
                    List dateParts = StringsKt.split(pickedDate, new String[]{"-"}, false, 0);
                    int day = Integer.parseInt((String)dateParts.get(0));
                    // DatePicker months are zero-based, so a stored "05" becomes 4; the year is
                    // the third part. A string without three dash-separated numbers makes get or
                    // parseInt throw here.
                    int month = Integer.parseInt((String)dateParts.get(1)) - 1;
                    pickerBinding.datePicker.updateDate(Integer.parseInt((String)dateParts.get(2)), month, day);
                }
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                pickerBinding.cancelButton.setOnClickListener(new DismissDialogListener(dialog, 1));
                pickerBinding.okButton.setOnClickListener(new DatePickerConfirmListener(pickerBinding, alarmEditActivity, dialog, 1));
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setDimAmount(0.5F);
                }

                dialog.show();
                // These are set after show: back presses and outside taps then no longer close the
                // dialog, leaving the cancel and OK buttons as the only exits.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                return;

            case 1:
                // Code 1 opens the system ringtone picker. Type 4 is RingtoneManager.TYPE_ALARM,
                // so the list holds alarm sounds, and a silent entry is offered. The answer comes
                // back through the activity's resultLauncher callback.
                Intent ringtoneIntent = new Intent("android.intent.action.RINGTONE_PICKER");
                ringtoneIntent.putExtra("android.intent.extra.ringtone.TYPE", 4);
                ringtoneIntent.putExtra("android.intent.extra.ringtone.TITLE", "Select Ringtone");
                ringtoneIntent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                ringtoneIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                alarmEditActivity.resultLauncher.launch(ringtoneIntent);
                return;

            case 2:
                // Codes 2, 3 and 5 each flip one boolean on the activity and redraw its icon; this
                // listener writes nothing to storage for them.
                alarmEditActivity.soundEnabled ^= true;
                alarmEditActivity.updateSoundIcon();
                return;

            case 3:
                alarmEditActivity.flashlightEnabled ^= true;
                alarmEditActivity.updateFlashlightIcon();
                return;

            case 4:
                Intent bgIntent = new Intent(alarmEditActivity, AlarmBgActivity.class);
                bgIntent.putExtra("GOTO", "AlarmEditActivity");
                AppUtils.startActivityAndFinish(alarmEditActivity, bgIntent, false);
                return;

            case 5:
                alarmEditActivity.vibrateEnabled ^= true;
                alarmEditActivity.updateVibrateIcon();
                return;

            case 6:
                // Code 6 leaves without saving; like codes 7 and the default, it resets the static
                // index to 0 on the way out.
                AlarmEditActivity.selectedAlarmIndex = 0;
                alarmEditActivity.finish();
                return;

            case 7:
                // The save path first cancels the existing schedule and snooze for this alarm id.
                // It then replaces the entry at selectedAlarmIndex with a freshly built Alarm,
                // forces it enabled, and writes it through state.updateAlarm.
                Helpers.cancelAlarmAndSnooze(alarmEditActivity, alarmEditActivity.alarmId);
                AlarmStore.alarms.set(AlarmEditActivity.selectedAlarmIndex, alarmEditActivity.buildAlarm());
                AlarmStore.alarms.get(AlarmEditActivity.selectedAlarmIndex).enabled = true;
                Alarm alarm = AlarmStore.alarms.get(AlarmEditActivity.selectedAlarmIndex);
                alarmEditActivity.state.updateAlarm(alarm);
                AlarmStorage.refresh(alarmEditActivity);
                // removeAlarm is called while selectedAlarmIndex still matches the saved entry;
                // the sort below moves entries, after which the index no longer points at it.
                AppUtils.removeAlarm(alarmEditActivity, AlarmEditActivity.selectedAlarmIndex);
                // FieldComparator code 1 calls ALARM_ORDER as a two-argument comparison, and the
                // list is sorted in place before the adapter receives it.
                CollectionsKt.sortWith(AlarmStore.alarms, new FieldComparator(AlarmSortKeys.ALARM_ORDER, 1));
                HomeTabs.alarmAdapter().setAlarms(AlarmStore.alarms);
                AlarmEditActivity.selectedAlarmIndex = 0;
                alarmEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                // Any other code deletes the alarm. Its schedule is cancelled, then removeAlarm
                // runs with the index before the list entry at that index is removed. Finally the
                // ALARM_Tb row with this ALARM_ID is deleted.
                int alarmId = alarmEditActivity.alarmId;
                Helpers.cancelAlarmAndSnooze(alarmEditActivity, alarmId);
                AppUtils.removeAlarm(alarmEditActivity, AlarmEditActivity.selectedAlarmIndex);
                AlarmStore.alarms.remove(AlarmEditActivity.selectedAlarmIndex);
                SQLiteOpenHelper helper = alarmEditActivity.state;
                SQLiteDatabase database = helper.getWritableDatabase();
                String[] whereArgs = new String[1];
                int deletedId = alarmEditActivity.alarmId;
                whereArgs[0] = String.valueOf(deletedId);
                int deletedRows = database.delete("ALARM_Tb", "ALARM_ID = ?", whereArgs);
                database.close();
                HomeTabs.alarmAdapter().setAlarms(AlarmStore.alarms);
                try {
                    Object emptyView;
                    // The home tab's empty placeholder becomes visible only once no alarms remain,
                    // and is hidden otherwise.
                    if (AlarmStore.alarms.size() > 0) {
                        emptyView = HomeTabs.alarmBinding().emptyLayout;
                        ((LinearLayout)emptyView).setVisibility(View.GONE);
                    } else {
                        emptyView = HomeTabs.alarmBinding().emptyLayout;
                        ((LinearLayout)emptyView).setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                    // failures here are ignored
                }

                AlarmEditActivity.selectedAlarmIndex = 0;
                alarmEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

        }

    }
}
