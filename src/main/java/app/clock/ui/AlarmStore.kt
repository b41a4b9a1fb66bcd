package app.clock.ui

import app.alarm.data.Alarm
import app.alarm.data.Snooze

/** The alarms of ALARM_Tb and the snoozes of SNOOZE_Tb, held in memory; MyApplication loads both at start. */
class AlarmStore {
    companion object : HomeTabs() {
        @JvmField
        var alarms: ArrayList<Alarm> = ArrayList()

        @JvmField
        var snoozes: MutableList<Snooze> = ArrayList()

        @JvmField
        val host: HomeTabs = this
    }
}
