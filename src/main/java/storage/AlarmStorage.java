package storage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContextCompat;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import java.util.Calendar;

import app.alarm.data.Alarm;
import app.alarm.data.Snooze;
import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import app.image.AppUtils;
import util.Helpers;

/**
 * Sets AlarmStore's alarms and snoozes with AlarmManager. The request code of each is its alarm's
 * id, which is also what cancelling uses.
 */
public class AlarmStorage {

    /**
     * Sets every enabled alarm for its next ring and cancels the others. An alarm that skips its next
     * ring is set for it too: AlarmReceiver then only clears its flag, so the skip stays one ring.
     */
    public static void updateAllAlarms(Context context) {
        long now = System.currentTimeMillis();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Alarm alarm : AlarmStore.alarms) {
            PendingIntent ring = Helpers.alarmIntent(context, alarm.alarmId);
            if (!alarm.enabled) {
                alarmManager.cancel(ring);
                continue;
            }
            Calendar next = Helpers.nextRing(alarm, now);
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(next.getTimeInMillis(), ring), ring);
        }
    }

    public static void saveAlarms(Context context) {
        updateAllAlarms(context);
    }

    public static void refresh(Context context) {
        updateAllAlarms(context);
    }

    public static void rescheduleOnBoot(Context context) {
        updateAllAlarms(context);
    }

    public static void cancelAlarm(Context context, int alarmId) {
        Helpers.cancelAlarmAndSnooze(context, alarmId);
    }

    /** Sets every pending snooze for the next time its "hh:mm AM/PM" comes. */
    public static void updateSnoozeAlarms(Context context) {
        long now = System.currentTimeMillis();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Snooze snooze : AlarmStore.snoozes) {
            Calendar time = Helpers.parseTime(snooze.time);
            if (time == null) {
                continue;
            }
            if (time.getTimeInMillis() <= now) {
                time.add(Calendar.DAY_OF_YEAR, 1);
            }
            PendingIntent ring = Helpers.snoozeIntent(context, snooze.snoozeId);
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time.getTimeInMillis(), ring), ring);
        }
    }

    public static void restoreOnBoot(Context context) {
        updateSnoozeAlarms(context);
    }

    /** The featured backgrounds, in the order they are offered. */
    static final int[] FEATURED = {R.drawable.background_1, R.drawable.background_2, R.drawable.background_3, R.drawable.background_4, R.drawable.background_5};

    /**
     * Loads the featured backgrounds into AlarmBgActivity.defaultBackgrounds: those that the first
     * run stored in BACKGROUND_Tb, or the app's own before that.
     */
    public static void initializeThemeBackground(Context context) {
        ArrayList<byte[]> images = new ArrayList<>();
        SQLiteDatabase db = new AlarmDatabaseHelper(context).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT BG_IMAGE FROM BACKGROUND_Tb", null)) {
            while (cursor.moveToNext() && images.size() < FEATURED.length) {
                images.add(cursor.getBlob(0));
            }
        }
        db.close();
        if (images.isEmpty()) {
            for (int background : FEATURED) {
                images.add(AppUtils.drawableToPng(ContextCompat.getDrawable(context, background)));
            }
        }
        AlarmBgActivity.defaultBackgrounds = images;
    }
}
