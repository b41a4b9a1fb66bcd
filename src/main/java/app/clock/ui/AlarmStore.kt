package app.clock.ui

import androidx.fragment.app.w0_2
import app.alarm.data.Alarm
import app.alarm.data.Snooze

/** The alarms of ALARM_Tb and the snoozes of SNOOZE_Tb, held in memory; MyApplication loads both at start. */
class AlarmStore {
    companion object : w0_2(0, 0) {
        @JvmField
        var alarms: ArrayList<Alarm> = ArrayList()

        @JvmField
        var snoozes: MutableList<Snooze> = ArrayList()

        @JvmField
        val host: w0_2 = this
    }
}
