package extensions

import util.Helpers
import java.util.Calendar
import java.util.Date

/** Today at the time of a stored "hh:mm AM/PM" text, or null when it is not such a time. */
fun String.toCalendar(): Calendar? = Helpers.parseTime(this)

/** The 24-hour "HH:mm" text of a time. */
fun Date.formatTime(): String = Helpers.formatTime(this)
