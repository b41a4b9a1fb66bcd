/*
 * End-to-end Robolectric tests of alarms ringing. addAlarm fills AddAlarmActivity through the
 * static binding in BindingHolder and saves it, which schedules the alarm with AlarmManager. ring
 * then fires the first PendingIntent held by the shadow AlarmManager, reads the activity its
 * receiver started, and builds that activity from the same intent. The tests check the state this
 * leaves behind: the static lists in AlarmStore, the rows that AlarmDatabaseHelper stores, the
 * scheduled alarms, and the shadowed player, vibrator and torch. setUp has to run Device.setUp
 * first, so the media player and camera exist before anything rings.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;
import com.example.alarm.App.Activitys.Alarm.Screen.SnoozeScreenActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Class.BootReceiver;
import com.tapovan.alarm.clock.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import holders.BindingHolder;

@RunWith(RobolectricTestRunner.class)
public class RingingTest {
    /**
     * Set in setUp, and used by every helper to reach system services and the Robolectric
     * application.
     */
    private Context context;

    @Before
    public void setUp() {
        Device.setUp();
        context = ApplicationProvider.getApplicationContext();
        // A MainActivity is built once before each test, before any alarm is added.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Returns the alarms the shadow AlarmManager currently holds. Tests read it again after each
     * step, because firing, snoozing and dismissing change it.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return alarmManager().getScheduledAlarms();
    }

    /** Adds an alarm at 7:00 AM with the label, on the weekday (0 for Sunday) or once, with sound, vibration and flashlight. */
    private void addAlarm(String label, int weekday) {
        // Building the activity fills BindingHolder's binding, and every following line edits that
        // binding. AM/PM value 0 gives "07:00 AM", as the first ringing test asserts.
        Robolectric.buildActivity(AddAlarmActivity.class).setup();
        BindingHolder.getBinding().hourPicker.setValue(7);
        BindingHolder.getBinding().minutePicker.setValue(0);
        BindingHolder.getBinding().ampmPicker.setValue(0);
        BindingHolder.getBinding().labelEditText.setText(label);
        if (weekday >= 0) {
            // The weekday is an adapter position in the day list, so a value of -1 skips the list
            // and leaves the alarm set to ring once. The looper is drained after the click so the
            // list has handled it before Save is pressed.
            BindingHolder.getBinding().dayRv.findViewHolderForAdapterPosition(weekday).itemView.performClick();
            idle();
        }
        BindingHolder.getBinding().saveButton.performClick();
        idle();
    }

    /** Lets AlarmManager fire the first alarm it holds and opens the screen that its receiver starts. */
    private <T extends AlarmScreenActivity> T ring(Class<T> screen) throws Exception {
        // Always fires entry 0, so in tests that hold several alarms the first one scheduled is
        // the one that rings.
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled().get(0);
        alarm.operation.send();
        idle();
        // The receiver starts the screen through the application, so the started intent is read
        // from the application's shadow, not from an activity.
        Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /** The clock time of a moment, as alarms store it. */
    private static String clock(long millis) {
        // The format gives 12-hour clock text in English. For example, 18:15 is formatted as
        // "06:15 PM".
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(millis);
    }

    private static String minutesFromNow(int minutes) {
        // The multiplication is done in long, so 10 minutes gives 600,000 ms added to the wall
        // clock.
        return clock(System.currentTimeMillis() + minutes * 60_000L);
    }

    @Test
    public void anAlarmRingsWithItsSoundVibrationAndTorch() throws Exception {
        addAlarm("Wake up", -1);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);

        assertEquals("Wake up", screen.binding.alarmLabel.getText().toString());
        // The time on the screen is the stored "hh:mm a" text of the 7:00 AM alarm.
        assertEquals("07:00 AM", screen.binding.alarmTime.getText().toString());
        MediaPlayer player = screen.getMediaPlayer();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(screen.getWindow().getDecorView().getBackground() != null);
    }

    @Test
    public void duringACallItVibratesAndBlinksAndSoundsOnceTheCallEnds() throws Exception {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A delayed focus reply stands in for an ongoing call: the player is prepared but cannot
        // start yet.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        addAlarm("Call", -1);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);

        assertTrue(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0"));
        // While focus is held back, vibration and torch are already on, but the sound is only
        // PREPARED.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(screen.getMediaPlayer()).getState());
        // Granting focus through the listener the screen registered must start the prepared
        // player.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.getMediaPlayer()).getState());
    }

    @Test
    public void aToneThatCannotBeOpenedGivesWayToTheDefaultOne() throws Exception {
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        File tone = File.createTempFile("tone", ".ogg");
        // The temporary file holds only three bytes and is then handed to the screen as if it had
        // come back from the ringtone picker.
        Files.write(tone.toPath(), new byte[]{1, 2, 3});
        BindingHolder.getBinding().selectSound.performClick();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's result is delivered for the exact request the screen started, so the screen
        // stores this file's URI as the alarm's tone.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.fromFile(tone)));
        BindingHolder.getBinding().saveButton.performClick();
        idle();

        // by the time it rings, the stored tone can no longer be opened
        Uri defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // From here on, the shadow player has media info only for the default alarm URI, so any
        // other source cannot be opened.
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                source.equals(DataSource.toDataSource(context, defaultTone)) ? new ShadowMediaPlayer.MediaInfo(60_000, 0) : null);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        // The screen must stay open and switch its player to the default tone instead of
        // finishing.
        assertFalse(screen.isFinishing());
        assertEquals(DataSource.toDataSource(context, defaultTone), shadowOf(screen.getMediaPlayer()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.getMediaPlayer()).getState());
    }

    @Test
    public void theSnoozeLengthStepsThroughItsOptions() throws Exception {
        addAlarm("Nap", -1);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        // The snooze length starts at 5 minutes, and the minus button is hidden at that lowest
        // value.
        assertEquals("5 mins", screen.binding.snoozeTime.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.removeBtn.getVisibility());

        // Each plus step here adds 5 minutes: 5, then 10, then 15. The minus step takes it back to
        // 10.
        screen.binding.addBtn.performClick();
        screen.binding.addBtn.performClick();
        assertEquals("15 mins", screen.binding.snoozeTime.getText().toString());
        screen.binding.removeBtn.performClick();
        assertEquals("10 mins", screen.binding.snoozeTime.getText().toString());
    }

    @Test
    public void snoozingSetsTheSnoozeAndItRingsAgain() throws Exception {
        addAlarm("Snoozy", 2);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        // One plus step makes the snooze 10 minutes. Tapping the snooze text then snoozes the
        // alarm and finishes the screen.
        screen.binding.addBtn.performClick();
        screen.binding.snoozeTextLayout.performClick();
        idle();

        assertTrue(screen.isFinishing());
        // The toast text, including "minute", is matched exactly.
        assertEquals("Alarm snoozed for 10 minute.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AlarmStore.snoozes.size());
        String inTen = minutesFromNow(10);
        assertEquals(inTen, AlarmStore.snoozes.get(0).time);
        android.database.sqlite.SQLiteDatabase db = new AlarmDatabaseHelper(context).getReadableDatabase();
        // The snooze must also be written to SNOOZE_Tb as exactly one row.
        android.database.Cursor rows = db.rawQuery("SELECT SNOOZE_TIME FROM SNOOZE_Tb", null);
        assertEquals(1, rows.getCount());
        rows.close();
        db.close();
        // The snooze is told apart from the alarm's own next ring by the action of the
        // PendingIntent's saved intent. Its trigger time, formatted as clock text, must equal the
        // time 10 minutes ahead.
        ShadowAlarmManager.ScheduledAlarm snooze = scheduled().stream()
                .filter(alarm -> "com.tapovan.alarm.clock.app.SNOOZE".equals(shadowOf(alarm.operation).getSavedIntent().getAction()))
                .findFirst().get();
        assertEquals(inTen, clock(snooze.triggerAtTime));

        // Firing the snooze opens SnoozeScreenActivity with the alarm's label and the snooze time.
        snooze.operation.send();
        idle();
        Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(SnoozeScreenActivity.class.getName(), started.getComponent().getClassName());
        SnoozeScreenActivity again = Robolectric.buildActivity(SnoozeScreenActivity.class, started).setup().get();
        assertEquals("Snoozy", again.binding.alarmLabel.getText().toString());
        assertEquals(inTen, again.binding.alarmTime.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(again.getMediaPlayer()).getState());
        // The snooze is removed from AlarmStore once it rings.
        assertTrue(AlarmStore.snoozes.isEmpty());

        again.binding.snoozeTextLayout.performClick();
        // Snoozing from the snooze screen uses the 5-minute default, not the earlier 10-minute
        // choice.
        assertEquals(minutesFromNow(5), AlarmStore.snoozes.get(0).time);
    }

    @Test
    public void theRingATurnedBackOnAlarmSkipsOpensNoScreenAndEndsTheSkip() throws Exception {
        addAlarm("Skip", 3);
        long firstRing = scheduled().get(0).triggerAtTime;
        // Sets nextOn on the stored alarm and saves it through AlarmStorage, so both memory and
        // database hold it before the alarm fires.
        AlarmStore.alarms.get(0).nextOn = true;
        storage.AlarmStorage.updateAllAlarms(context);
        // Clears earlier starts, so the null check below sees only what firing the alarm starts.
        shadowOf((android.app.Application) context).clearNextStartedActivities();

        scheduled().get(0).operation.send();
        idle();

        assertNull(shadowOf((android.app.Application) context).getNextStartedActivity());
        assertFalse(AlarmStore.alarms.get(0).nextOn);
        assertFalse(new AlarmDatabaseHelper(context).getAllAlarms().get(0).nextOn);
        // After the skipped ring, nextOn is false in memory and in the database, and the first
        // scheduled entry keeps the trigger time it had before firing.
        assertEquals(firstRing, scheduled().get(0).triggerAtTime);
    }

    @Test
    public void aVolumeKeyOrFiveMinutesWithoutAnswerSnoozes() throws Exception {
        addAlarm("Keys", -1);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        // A volume key press, down and then up, snoozes the alarm with the 5-minute default and
        // shows exactly one toast.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, AlarmStore.snoozes.size());
        assertEquals(minutesFromNow(5), AlarmStore.snoozes.get(0).time);

        AlarmStore.snoozes.clear();
        // The second screen is built directly with the alarm's id in "TASK_ID_AlarmReceiver" and
        // is never touched.
        AlarmScreenActivity unanswered = Robolectric.buildActivity(AlarmScreenActivity.class,
                new Intent(context, AlarmScreenActivity.class).putExtra("TASK_ID_AlarmReceiver", AlarmStore.alarms.get(0).alarmId)).setup().get();
        // Advancing the main looper by five minutes runs the screen's delayed work, after which
        // the screen must have finished and added one snooze.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(unanswered.isFinishing());
        assertEquals(1, AlarmStore.snoozes.size());
    }

    @Test
    public void dismissingStopsItAndSwitchesAOneTimeAlarmOff() throws Exception {
        addAlarm("Once", -1);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        MediaPlayer player = screen.getMediaPlayer();
        View button = screen.binding.customCloseAlarmPulsatingButton;
        long now = SystemClock.uptimeMillis();
        // A touch down and then up at (10, 10), 50 ms apart, on the pulsating button dismisses the
        // alarm.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();

        assertTrue(screen.isFinishing());
        assertFalse(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0"));
        // A one-time alarm is switched off both in AlarmStore and in the database.
        assertFalse(AlarmStore.alarms.get(0).enabled);
        assertFalse(new AlarmDatabaseHelper(context).getAllAlarms().get(0).enabled);
        // Nothing is left scheduled after a one-time alarm is dismissed.
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void dismissingARepeatingAlarmKeepsItSetForItsNextTime() throws Exception {
        addAlarm("Weekly", 4);
        // The trigger time is read before ringing. After dismissal the first scheduled entry must
        // still hold that same time, and the alarm stays enabled.
        long next = scheduled().get(0).triggerAtTime;
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        View button = screen.binding.customCloseAlarmPulsatingButton;
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();

        assertTrue(screen.isFinishing());
        assertTrue(AlarmStore.alarms.get(0).enabled);
        assertEquals(next, scheduled().get(0).triggerAtTime);
    }

    @Test
    public void afterARebootEveryAlarmAndSnoozeIsSetAgain() throws Exception {
        addAlarm("Daily", 1);
        addAlarm("Off", 2);
        // "Off" is disabled in memory and then saved through AlarmStorage, so the database agrees
        // before the first scheduled alarm rings and is snoozed.
        AlarmStore.alarms.stream().filter(alarm -> alarm.label.equals("Off")).findFirst().get().enabled = false;
        storage.AlarmStorage.updateAllAlarms(context);
        AlarmScreenActivity screen = ring(AlarmScreenActivity.class);
        screen.binding.snoozeTextLayout.performClick();
        idle();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Every scheduled PendingIntent is cancelled to mimic the loss of alarms on reboot.
        scheduled().forEach(alarm -> manager.cancel(alarm.operation));
        assertTrue(scheduled().isEmpty());

        // The receiver is called directly with the boot action.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // The setup holds one enabled alarm, one disabled alarm and one snooze, and two scheduled
        // entries must come back.
        assertEquals(2, scheduled().size());
    }
}
