/*
 * Sets up app-wide state once the process starts: it sends a single request with device details,
 * loads alarms and snoozes from the database into AlarmStore, and reads the saved language and
 * clock settings into static fields. Alarms are then sorted by compare(), which turns each enabled
 * alarm into a number of minutes until its next ring using getNextAlarmTime(), getDayPriority()
 * and getNearestDayPriority(). Day numbers follow Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for
 * Saturday.
 */
package com.example.alarm.App.Activitys

import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.example.alarm.App.Activitys.Setting.SettingActivity
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity
import com.loopj.android.http.AsyncHttpClient
import app.alarm.data.Alarm
import app.alarm.data.Snooze
import app.database.AlarmDatabaseHelper
import network.ResponseHandler
import storage.AlarmStorage
import app.clock.ui.AlarmStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyApplication : Application() {
    /**
     * Runs when the instance is built, so the native library is loaded before onCreate() and
     * before any activity.
     */
    init {
        System.loadLibrary("native-lib")
    }
    /**
     * The locale is fixed to English so "AM"/"PM" in stored alarm times and in the built current
     * time parse the same way on any device.
     */
    @JvmField
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    companion object {
        // 0 is the sort key meaning no next ring was found, and such alarms go last.
        const val NO_ID = 0
    }
    override fun onCreate() {
        super.onCreate()
        // The request is not awaited, and its reply goes to ResponseHandler. A missing device id
        // is sent as "Device Issue", a failed version lookup as "0", and if the country lookup
        // throws, the text "null" is sent.
        val client = AsyncHttpClient()
        client.setTimeout(30000)
        client["${MainActivity.BASE_URL}${this.packageName}&device_id=${Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "Device Issue"}&app_version=${try {
            this.packageManager.getPackageInfo(this.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "0"
        }}&country=${
            try {
                val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                var countryCode = telephonyManager.networkCountryIso

                if (countryCode.isNullOrEmpty()) {
                    countryCode = Locale.getDefault().country
                }

                val countryName = Locale("", countryCode).displayCountry
                countryName
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }", ResponseHandler()]

        // The labels dbt and storet tell apart the database helper and the AlarmStore receivers
        // inside the nested blocks.
        AlarmDatabaseHelper(this).run dbt@{
            AlarmStore.run storet@{
                alarms = this@dbt.getAllAlarms()
                val snoozeList = mutableListOf<Snooze>()
                this@dbt.readableDatabase.run {
                    // Every row becomes one Snooze, in cursor order. Flags are stored as integers,
                    // and only the value 1 reads as true.
                    val cursor = this.rawQuery("SELECT * FROM SNOOZE_Tb", null)
                    if (cursor.moveToFirst()) {
                        do {
                            snoozeList.add(
                                Snooze(
                                    cursor.getInt(cursor.getColumnIndexOrThrow("SNOOZE_ID")),
                                    cursor.getString(cursor.getColumnIndexOrThrow(
                                        "SNOOZE_TIME")),
                                    cursor.getString(cursor.getColumnIndexOrThrow(
                                        "SNOOZE_LABEL")),
                                    cursor.getBlob(cursor.getColumnIndexOrThrow(
                                        "SNOOZE_RINGTONE_URI")),
                                    cursor.getString(cursor.getColumnIndexOrThrow(
                                        "SNOOZE_RINGTONE_NAME")),
                                    cursor.getInt(
                                        cursor.getColumnIndexOrThrow(
                                            "SNOOZE_IS_SOUND"
                                        )
                                    ) == 1,
                                    cursor.getInt(
                                        cursor.getColumnIndexOrThrow(
                                            "SNOOZE_IS_VIBRATE"
                                        )
                                    ) == 1,
                                    cursor.getInt(
                                        cursor.getColumnIndexOrThrow(
                                            "SNOOZE_IS_FLASHLIGHT"
                                        )
                                    ) == 1,
                                    cursor.getBlob(cursor.getColumnIndexOrThrow(
                                        "SNOOZE_BACKGROUND")),
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    // Closed only after the cursor is done, because the cursor reads through this
                    // database.
                    this.close()
                }
                this@storet.snoozes = snoozeList
                // Sorts in place once both lists are loaded, with keys measured against the time
                // at which each comparison runs.
                this@storet.alarms.sortWith(compare())
            }
        }
        getSharedPreferences("Alarm_3", MODE_PRIVATE).run {
            LanguageActivity.currentLanguage = this.getInt("alarm_3", -1)
        }
        getSharedPreferences("Alarm_4", MODE_PRIVATE).run {
            LanguageActivity.languageSelected = this.getBoolean("alarm_4", false)
        }
        getSharedPreferences("Alarm_5", MODE_PRIVATE).run {
            SettingActivity.use24HourFormat = this.getBoolean("alarm_5", false)
        }
        AlarmStorage.initializeThemeBackground(this)
    }

    private fun compare(): Comparator<Alarm> {
        return Comparator { alarm1, alarm2 ->
            if (alarm1 == null || alarm2 == null) return@Comparator 0

            // Disabled alarms go after enabled ones. Two disabled alarms compare equal, so the
            // stable sort keeps their stored order.
            if(!alarm1.isEnabled && !alarm2.isEnabled) {
                return@Comparator 0
            }
            if(!alarm1.isEnabled) return@Comparator 1
            if(!alarm2.isEnabled) return@Comparator -1

            // Get current date and time
            val currentDate = Calendar.getInstance()
            val currentDay = currentDate.get(Calendar.DAY_OF_WEEK)
            // Rebuilds the current time as "hh:mm a" text, for example "09:05 PM", so that it
            // parses to the same reference day as alarm.time and the two can be subtracted.
            val currentTime = timeFormat.parse(currentDate.get(Calendar.HOUR).let {
                if (it < 10) "0$it"
                else it.toString()
            } + ":${currentDate.get(Calendar.MINUTE).let {
                if (it < 10) "0$it"
                else it.toString()
            }} ${if (currentDate.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"}"
            )

            // Calculate the next trigger time for each alarm
            val nextAlarmTime1 = getNextAlarmTime(alarm1, currentDay, currentTime)
            val nextAlarmTime2 = getNextAlarmTime(alarm2, currentDay, currentTime)

            // Compare the next trigger times
            if (nextAlarmTime1 == NO_ID) return@Comparator 1
            // A key of NO_ID goes after any real key.
            if (nextAlarmTime2 == NO_ID) return@Comparator -1

            // Compare based on the next trigger day and time
            return@Comparator nextAlarmTime1.compareTo(nextAlarmTime2)
        }
    }

    /**
     * Returns a sort key where smaller means sooner: the minutes until the next ring, at least 1, so
     * that no real ring gives NO_ID (0), which sorts last in compare().
     */
    private fun getNextAlarmTime(alarm: Alarm, currentDay: Int, currentTime: Date?): Int {
        // Days ahead to the ring day: the set date for a one-time alarm, 0 for a daily one, or the
        // nearest chosen day, read from text such as "{2, 4}".
        val dayPriority = when {
            alarm.isRepeatOnce -> getDayPriority(alarm.onceRepeatedDate, currentDay)
            alarm.isRepeatDaily -> getDayPriority(currentDay, currentDay)
            alarm.isRepeatDays -> {
                val validDays = alarm.selectedDays.trim('{', '}').split(", ").map { it.toInt() }
                getNearestDayPriority(currentDay, validDays)
            }

            else -> NO_ID
        }
        // Minutes from now to the alarm's time dayPriority days ahead, so that alarms sort by when
        // they ring: today's later ones first, in time order, then each next day's.
        val minutes = dayPriority * 1440 +
            ((timeFormat.parse(alarm.time)!!.time - currentTime!!.time) / 60000).toInt()
        // Example: days {2, 4}, today 4, alarm 7:00 AM, now 8:00 AM. Here dayPriority is 0 and
        // minutes is -60. From day 5 the nearest chosen day is 4 days away, so the key is -60 +
        // 1440·5 = 7140, which is next Monday at 7:00 AM.
        return when {
            // A time today that has passed, or is now, rings next on the nearest chosen day after
            // today: tomorrow for a daily alarm.
            dayPriority == 0 && minutes <= 0 -> minutes + 1440 * (1 + getNearestDayPriority(
                currentDay % 7 + 1, alarm.selectedDays.trim('{', '}').split(", ").map { it.toInt() }))

            // A day priority of 8 is given key 1, which sorts ahead of any larger key.
            dayPriority == 8 -> 1
            else -> minutes
        }
    }

    private fun getDayPriority(targetDay: Int, currentDay: Int): Int {
        // Wraps past Saturday. For example, target 2 from day 5 gives 7 - 3 = 4, and target 6 from
        // day 5 gives 1. A day equal to today gives 0.
        return if (targetDay < currentDay) {
            7 - (currentDay - targetDay)
        } else {
            targetDay - currentDay
        }
    }

    private fun getNearestDayPriority(currentDay: Int, targetDays: List<Int>): Int {
        // Returns Int.MAX_VALUE when targetDays is empty. If there are duplicates, the first
        // minimum found is kept.
        var minPriority = Int.MAX_VALUE

        for (day in targetDays) {
            val priority = getDayPriority(day, currentDay)
            if (priority < minPriority) {
                minPriority = priority
            }
        }

        return minPriority
    }
}
