package extensions

import util.Checks
import java.util.Calendar
import java.util.Date

/** Today at the time of a stored "hh:mm AM/PM" text, or null when it is not such a time. */
fun String.toCalendar(): Calendar? = Checks.parseTime(this)

/** The 24-hour "HH:mm" text of a time. */
fun Date.formatTime(): String = Checks.formatTime(this)
