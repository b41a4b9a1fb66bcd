/*
 * Tests start-up and the first-run language screen. One test writes alarm and snooze rows straight
 * into the database and checks that MyApplication.onCreate loads them into AlarmStore. The others
 * check that Done on the language screen does nothing without a choice, then starts
 * PermissionActivity, saves the choice and stores the default backgrounds only once. The last test
 * ends by writing the static LanguageActivity fields back, because static fields keep their values
 * within the same class loader.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.MyApplication;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.example.alarm.App.Activitys.StartingActivity.PermissionActivity;
import com.example.alarm.App.Fragment.AlarmFragment;
import com.tapovan.alarm.clock.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLoadsTheSavedAlarmsAndSnoozes() {
        MyApplication app = ApplicationProvider.getApplicationContext();
        // The rows are written through the helper's own database, bypassing the app's add path, so
        // only loading is tested.
        SQLiteDatabase db = new AlarmDatabaseHelper(app).getWritableDatabase();
        ContentValues alarm = new ContentValues();
        alarm.put("ALARM_TIME", "07:30 AM");
        alarm.put("ALARM_LABEL", "Work");
        alarm.put("ALARM_IS_ON", 1);
        // "[]" is an empty weekday list, and the one-byte background only has to be present.
        alarm.put("ALARM_DAYS", "[]");
        alarm.put("alarm_background", new byte[]{1});
        db.insert("ALARM_Tb", null, alarm);
        ContentValues snooze = new ContentValues();
        snooze.put("SNOOZE_ID", 1);
        snooze.put("SNOOZE_TIME", "07:40 AM");
        snooze.put("SNOOZE_LABEL", "Work");
        snooze.put("SNOOZE_IS_SOUND", 1);
        snooze.put("SNOOZE_BACKGROUND", new byte[]{1});
        db.insert("SNOOZE_Tb", null, snooze);
        // The connection is closed before onCreate so the application opens its own.
        db.close();

        // Robolectric has already run onCreate once when it created the application, so this
        // second call is the load under test.
        app.onCreate();

        assertEquals(1, AlarmStore.alarms.size());
        assertEquals("Work", AlarmStore.alarms.get(0).label);
        assertTrue(AlarmStore.alarms.get(0).enabled);
        assertEquals(1, AlarmStore.snoozes.size());
        assertEquals("07:40 AM", AlarmStore.snoozes.get(0).time);
    }

    @Test
    public void doneNeedsALanguageAndThenGoesOn() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();

        // With nothing chosen, Done must only show the toast and start no screen.
        activity.getBinding().container.performClick();
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        RecyclerView languages = activity.getBinding().languageRv;
        // The looper is drained after the choice so its posted work has run before Done is
        // pressed.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().container.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LanguageActivity.languageSelected);
        assertEquals(1, LanguageActivity.currentLanguage);
        // The chosen position is saved in preferences; -1 as the default tells a missing value
        // apart from 0.
        assertEquals(1, ApplicationProvider.getApplicationContext().getSharedPreferences("Alarm_3", 0).getInt("alarm_3", -1));

        // confirming again stores the default backgrounds once
        activity.getBinding().container.performClick();
        SQLiteDatabase db = new AlarmDatabaseHelper(activity).getReadableDatabase();
        // Done was pressed twice, yet the table must hold exactly one row per default background.
        assertEquals(AlarmBgActivity.defaultBackgrounds.size(), DatabaseUtils.queryNumEntries(db, "BACKGROUND_Tb"));
        db.close();
    }

    @Test
    public void theLanguageChosenAtTheFirstRunShowsOnTheHomeScreen() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Position 0 is the language whose Spanish texts the home screen must show.
        activity.getBinding().languageRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().container.performClick();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarmas", ((TextView) home.findViewById(R.id.alarm_tab)).getText().toString());
        assertEquals("Añadir alarma", AlarmFragment.binding.addAlarmBtn.getText().toString());
        assertEquals("No hay alarmas activas", AlarmFragment.binding.nextAlarmText.getText().toString());
        // Both static language fields are set back so later tests do not start in the language
        // chosen here.
        LanguageActivity.currentLanguage = LanguageActivity.selectedPosition = 2;
    }
}
