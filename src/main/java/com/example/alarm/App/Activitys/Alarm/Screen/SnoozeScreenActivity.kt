package com.example.alarm.App.Activitys.Alarm.Screen

import app.alarm.data.Alarm
import app.clock.ui.AlarmStore
import app.database.AlarmDatabaseHelper

/**
 * Rings a snoozed alarm again: the alarm whose id came in "TASK_ID_AlarmReceiver", with the time,
 * label, sound, vibration, flashlight and background its snooze was given. The snooze is used up.
 */
class SnoozeScreenActivity : AlarmScreenActivity() {

    /** The alarm as stored, which a dismissal saves: the ringing one carries its snooze's time. */
    private lateinit var storedAlarm: Alarm

    override fun loadAlarm(): Alarm {
        val alarmId = intent.getIntExtra("TASK_ID_AlarmReceiver", -1)
        val databaseHelper = AlarmDatabaseHelper(this)
        val alarm = databaseHelper.getAlarm(alarmId)!!
        storedAlarm = alarm
        val snooze = AlarmStore.snoozes.firstOrNull { it.snoozeId == alarmId } ?: return alarm
        AlarmStore.snoozes.remove(snooze)
        databaseHelper.deleteSnooze(alarmId)
        return Alarm(
            alarm.alarmId, snooze.time, snooze.label, alarm.enabled, alarm.days, snooze.ringtoneUri, snooze.ringtoneName,
            snooze.sound, snooze.vibrate, snooze.flashlight, snooze.background, alarm.date, alarm.nextOn
        )
    }

    override fun stopAlarm(snoozed: Boolean) {
        if (!snoozed) {
            currentAlarm = storedAlarm
        }
        super.stopAlarm(snoozed)
    }
}
