package com.example.alarm.App.Service

import util.Checks

/** A remaining time as the timer shows it. */
internal fun formatRemainingTime(millis: Long): String = Checks.formatDuration(millis)

/** The clock time at which a timer ends. */
internal fun formatClockTime(millis: Long): String = Checks.formatEndTime(millis)
