package com.example.alarm.App.Activitys

import app.alarm.data.Alarm
import util.Helpers
import java.util.Calendar

// How an alarm repeats, in the terms MyApplication's start-up sort reads: worked out from the
// alarm's chosen weekdays, its date and its time.

internal val Alarm.isEnabled: Boolean get() = enabled

/** Rings once: no weekday is chosen. */
internal val Alarm.isRepeatOnce: Boolean get() = Helpers.getSelectedDays(this).isEmpty()

/** The Calendar.DAY_OF_WEEK on which a one-time alarm rings. */
internal val Alarm.onceRepeatedDate: Int
    get() = Helpers.nextRing(this, System.currentTimeMillis()).get(Calendar.DAY_OF_WEEK)

internal val Alarm.isRepeatDaily: Boolean get() = Helpers.getSelectedDays(this).size == 7

internal val Alarm.isRepeatDays: Boolean get() = Helpers.getSelectedDays(this).isNotEmpty()

/** The chosen weekdays as Calendar.DAY_OF_WEEK numbers, written "{2, 5}". */
internal val Alarm.selectedDays: String
    get() = Helpers.getSelectedDays(this).joinToString(", ", "{", "}") { Helpers.toCalendarDay(it.first).toString() }
