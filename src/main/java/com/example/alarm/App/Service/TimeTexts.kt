package com.example.alarm.App.Service

import util.Helpers

/** A remaining time as the timer shows it. */
internal fun formatRemainingTime(millis: Long): String = Helpers.formatDuration(millis)

/** The clock time at which a timer ends. */
internal fun formatClockTime(millis: Long): String = Helpers.formatEndTime(millis)
