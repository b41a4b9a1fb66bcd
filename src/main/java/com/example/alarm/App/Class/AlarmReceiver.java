package com.example.alarm.App.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;
import com.example.alarm.App.Activitys.Alarm.Screen.SnoozeScreenActivity;

import app.alarm.data.Alarm;
import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import storage.AlarmStorage;

/**
 * Rings an alarm when AlarmManager fires it: opens the ringing screen for the alarm (or its snooze)
 * whose id is in "TASK_ID_AlarmReceiver", and sets the repeating alarms for their next time. The
 * ring that a turned-back-on alarm skips opens no screen.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String ACTION_SNOOZE = "com.tapovan.alarm.clock.app.SNOOZE";

    @Override
    public void onReceive(Context context, Intent intent) {
        int alarmId = intent.getIntExtra("TASK_ID_AlarmReceiver", -1);
        boolean snooze = ACTION_SNOOZE.equals(intent.getAction());
        if (!snooze) {
            for (Alarm alarm : AlarmStore.alarms) {
                if (alarm.alarmId == alarmId && alarm.nextOn) {
                    // the ring a turned-back-on alarm skips: it rings on each of its days from here on
                    alarm.nextOn = false;
                    new AlarmDatabaseHelper(context).updateAlarm(alarm);
                    AlarmStorage.updateAllAlarms(context);
                    return;
                }
            }
        }
        Intent screen = new Intent(context, snooze ? SnoozeScreenActivity.class : AlarmScreenActivity.class);
        screen.putExtra("TASK_ID_AlarmReceiver", alarmId);
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(screen);
        if (!snooze) {
            AlarmStorage.updateAllAlarms(context);
        }
    }
}
