package util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.alarm.App.Class.AlarmReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import app.alarm.data.Timer;

/** The app's own small helpers: alarm times and their intents, timers, and steps of the copied library code. */
public class Helpers {

    // ---- the app's alarm time helpers ----

    /** Weekday names as NamedPair.first holds them, in Calendar.DAY_OF_WEEK order from Sunday. */
    static final String[] DAY_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /** Today at the time of a stored "hh:mm AM/PM" text, or null when the text is not such a time. */
    public static Calendar parseTime(String time) {
        try {
            Date parsed = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time);
            Calendar clock = Calendar.getInstance();
            clock.setTime(parsed);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The 24-hour "HH:mm" text of a time. */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
    }

    /** The alarm's chosen repeat days, Sunday first. */
    public static ArrayList<NamedPair> getSelectedDays(Alarm alarm) {
        ArrayList<NamedPair> selected = new ArrayList<>();
        for (Object day : alarm.days) {
            if (((NamedPair) day).selected) {
                selected.add((NamedPair) day);
            }
        }
        return selected;
    }

    /** Calendar.DAY_OF_WEEK of a weekday name "Sun" to "Sat". */
    public static int toCalendarDay(String day) {
        int index = Arrays.asList(DAY_NAMES).indexOf(day);
        if (index < 0) {
            throw new IllegalArgumentException("Not a weekday: " + day);
        }
        return index + Calendar.SUNDAY;
    }

    /** The next time after now on the given weekday at the alarm's time. */
    public static Calendar nextOnWeekday(Alarm alarm, int calendarDay, long now) {
        Calendar ring = parseTime(alarm.time);
        Objects.requireNonNull(ring);
        while (ring.get(Calendar.DAY_OF_WEEK) != calendarDay || ring.getTimeInMillis() <= now) {
            ring.add(Calendar.DAY_OF_YEAR, 1);
        }
        return ring;
    }

    /**
     * When a repeating alarm rings next, at or after the given moment: the first chosen weekday at
     * its time. A dated alarm rings on its date (the day after if that moment has passed), and an
     * alarm with neither rings at its time on the first day on which that is after the moment.
     */
    public static Calendar nextRing(Alarm alarm, long after) {
        if (alarm.date != null) {
            try {
                Date day = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(alarm.date);
                Calendar clock = parseTime(alarm.time);
                Objects.requireNonNull(clock);
                Calendar ring = Calendar.getInstance();
                ring.setTime(day);
                ring.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
                ring.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
                if (ring.getTimeInMillis() <= after) {
                    ring.add(Calendar.DAY_OF_YEAR, 1);
                }
                return ring;
            } catch (ParseException e) {
                // not a date: the alarm is scheduled from its days or its time alone
            }
        }
        Calendar next = null;
        for (NamedPair day : getSelectedDays(alarm)) {
            Calendar ring = nextOnWeekday(alarm, toCalendarDay(day.first), after);
            if (next == null || ring.before(next)) {
                next = ring;
            }
        }
        if (next != null) {
            return next;
        }
        Calendar ring = parseTime(alarm.time);
        Objects.requireNonNull(ring);
        while (ring.getTimeInMillis() <= after) {
            ring.add(Calendar.DAY_OF_YEAR, 1);
        }
        return ring;
    }

    /** When an alarm that skips its next ring rings: the ring after its next one from the moment. */
    public static Calendar ringAfterNext(Alarm alarm, long after) {
        return nextRing(alarm, nextRing(alarm, after).getTimeInMillis());
    }

    /**
     * When an alarm turned back on next sounds: the ring after the one it skips, at which
     * AlarmReceiver only clears the skip. The weekday the callers pass adds nothing to that.
     */
    public static Calendar nextOccurrenceAfterDay(Alarm alarm, int calendarDay) {
        return ringAfterNext(alarm, System.currentTimeMillis());
    }

    /** The pending intent that rings the alarm or snooze with this id; the id is its request code. */
    public static PendingIntent alarmIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("TASK_ID_AlarmReceiver", alarmId);
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The pending intent that rings the snooze of the alarm with this id. */
    public static PendingIntent snoozeIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(AlarmReceiver.ACTION_SNOOZE);
        intent.putExtra("TASK_ID_AlarmReceiver", alarmId);
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Cancels the snooze that AlarmManager holds under this request code (its alarm's id). */
    public static void cancelAlarm(Context context, int requestCode) {
        cancel(context, snoozeIntent(context, requestCode));
    }

    /** Cancels an alarm's schedule and its snooze's. */
    public static void cancelAlarmAndSnooze(Context context, int alarmId) {
        cancel(context, alarmIntent(context, alarmId));
        cancelAlarm(context, alarmId);
    }

    private static void cancel(Context context, PendingIntent pendingIntent) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    // ---- the app's timer helpers ----

    /** The milliseconds of an "hours:minutes:seconds" text; hours may go past 24. */
    public static long parseDuration(String text) {
        String[] parts = text.split(":");
        return ((Long.parseLong(parts[0].trim()) * 60 + Long.parseLong(parts[1].trim())) * 60 + Long.parseLong(parts[2].trim())) * 1000L;
    }

    /** The id for a new timer: one more than the largest in use, 1 for the first. */
    public static int nextTimerId(ArrayList<Timer> timers) {
        int next = 1;
        for (Timer timer : timers) {
            next = Math.max(next, timer.timerId + 1);
        }
        return next;
    }

    /** The clock time of a moment, as the timer pages show when a timer ends. */
    public static String formatEndTime(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    /** A remaining time as "HH:mm:ss", counting a started second as a whole one. */
    public static String formatDuration(long millis) {
        long seconds = (Math.max(millis, 0) + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- helpers of the copied library code ----

    /** The nearest ancestor of the node (itself excluded) with a node of the given kinds under it, or null. */
    public static Object findNextFocus(app.focus.TraversalNode node, int kindMask) {
        for (app.focus.TraversalNode parent = node.parent; parent != null; parent = parent.parent) {
            if ((parent.kindSet & kindMask) != 0) {
                return parent;
            }
        }
        return null;
    }

    /** Pushes the first nodes of the layouts under the node's, the first last so that it comes off first. */
    public static void pushChildren(app.stack.ObjectStack stack, nodes.TreeNode node) {
        for (int i = node.children.size() - 1; i >= 0; i--) {
            stack.push(node.children.get(i));
        }
    }

    /** Two contexts as one, the right one's elements first. */
    public static app.coroutine.CoroutineContext combineContexts(app.coroutine.CoroutineContext left, app.coroutine.CoroutineContext right) {
        if (right == app.coroutine.EmptyCoroutineContext.INSTANCE) {
            return left;
        }
        return new app.coroutine.CombinedContext(left, right);
    }
}
