/*
 * Robolectric tests that drive the stopwatch tab of MainActivity with taps and a hand-advanced
 * clock, then check the shown time, the lap rows and their colours, the service's notification and
 * the settings button on the tab. setUp opens the activity on that tab. tap() clicks a view and
 * forwards every intent it starts to one StopwatchService controller, created on first use. run()
 * moves the clock on in steps and idles the main looper after each one. StopwatchFragment.binding
 * is static, so its state outlives each test, and the second test resets the stopwatch before it
 * ends.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Service.StopwatchService;
import com.tapovan.alarm.clock.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.clock.ui.StopwatchFragment;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {
    private Application app;
    private MainActivity home;
    /**
     * Null until a tap first starts StopwatchService. From then on every later intent goes to this
     * same controller.
     */
    private ServiceController<StopwatchService> service;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        ShadowChoreographer.setPaused(true); // frames come as the clock is run on, not run it on
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the click lets the tab's fragment come up before the tests reach
        // StopwatchFragment.binding.
        home.findViewById(R.id.stopwatch_tab).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the clock run on in steps of 100 ms: each step draws one frame, and the frame lets what
     * waited for it run (frames are drawn for real, so not one at every tick).
     */
    private static void run(long millis) {
        // The end is fixed once, and each step is at most 100 ms, so the last step takes what is
        // left. For example, run(250) advances by 100, 100 and then 50, with an idle after each.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(end - SystemClock.uptimeMillis(), 100)));
            idle();
        }
    }

    /** Taps the view, then hands what it asked of StopwatchService to the running service. */
    private void tap(View view) {
        view.performClick();
        Intent intent;
        // getNextStartedService pops one queued intent per call. The loop drains every intent the
        // click queued, in order.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(StopwatchService.class, intent).create();
            }
            // Every command is delivered with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
        idle();
    }

    /** Ticks come in run()'s steps, so a shown time (mm:ss.hh) may be a step and a tick behind. */
    private static void assertTime(String expected, String shown) {
        // A tolerance of 11 hundredths is one 100 ms step plus one tick. For example, an expected
        // 00:03.20 (320) passes when the text shows 00:03.10 (310).
        assertEquals(hundredths(expected), hundredths(shown), 11);
    }

    private static int hundredths(String time) {
        // Reads fixed positions of mm:ss.hh. For example, "01:02.03" gives 1*6000 + 2*100 + 3 =
        // 6203. Any other layout throws or misreads.
        return Integer.parseInt(time.substring(0, 2)) * 6000 + Integer.parseInt(time.substring(3, 5)) * 100 + Integer.parseInt(time.substring(6));
    }

    private static String shown() {
        return ((TextView) StopwatchFragment.binding.timerText).getText().toString();
    }

    private String notificationText() {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(25);
        // Returns null when nothing is posted under id 25, which is what the test expects after a
        // reset.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static TextView lapRow(int position, int id) {
        RecyclerView laps = (RecyclerView) StopwatchFragment.binding.lapRv;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out yet,
        // so callers run a frame first.
        return laps.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void startLapStopResumeAndReset() {
        tap(StopwatchFragment.binding.startBtn);
        run(3200);
        assertTime("00:03.20", shown());
        tap(StopwatchFragment.binding.lapBtn);
        run(1100);
        tap(StopwatchFragment.binding.lapBtn);
        run(2000);
        tap(StopwatchFragment.binding.lapBtn);
        // 3200 + 1100 + 2000 ms gives 00:06.30 at the third lap.
        assertTime("00:06.30", shown());
        assertTrue(notificationText().startsWith("Elapsed Time: 00:06."));

        run(100); // the list lays its rows out in the next frame
        // The newest lap sits at position 0: number 3, lap time 2.00 (the last 2000 ms) and total
        // 6.30. Positions 1 and 2 hold the 1.10 and 3.20 laps.
        assertEquals("3", lapRow(0, R.id.lap_id).getText().toString());
        assertTime("00:02.00", lapRow(0, R.id.lap_time).getText().toString());
        assertTime("00:06.30", lapRow(0, R.id.timer_time).getText().toString());
        assertTime("00:01.10", lapRow(1, R.id.lap_time).getText().toString());
        assertTime("00:03.20", lapRow(2, R.id.lap_time).getText().toString());
        // Of the three laps, 1.10 gets stop_watch_small, 3.20 gets stop_watch_big, and the newest,
        // 2.00, gets bgTextColor.
        assertEquals(ContextCompat.getColor(app, R.color.stop_watch_small), lapRow(1, R.id.lap_time).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.stop_watch_big), lapRow(2, R.id.lap_time).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.bgTextColor), lapRow(0, R.id.lap_time).getCurrentTextColor());

        tap(StopwatchFragment.binding.stopView);
        // Five stopped seconds must not move the shown time.
        run(5000);
        assertTime("00:06.30", shown());
        tap(StopwatchFragment.binding.resumeBtn);
        run(700);
        // 6.30 plus the 0.70 run after resuming gives 7.00; the stopped time is left out.
        assertTime("00:07.00", shown());
        assertTrue(notificationText().startsWith("Elapsed Time: 00:07."));

        tap(StopwatchFragment.binding.resetBtn);
        assertTime("00:00.00", shown());
        // Reset empties the lap list and removes the notification.
        assertEquals(0, ((RecyclerView) StopwatchFragment.binding.lapRv).getAdapter().getItemCount());
        assertNull(notificationText());
    }

    @Test
    public void theNotificationOpensTheStopwatchAndSettingsOpenFromItsTab() {
        tap(StopwatchFragment.binding.startBtn);
        // service is set here because the start tap created it. The foreground notification's
        // content intent must reopen MainActivity with "fromService" set.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("StopwatchService", open.getStringExtra("fromService"));

        // the settings button shows its word, and a touch on the word is a tap on the button
        run(100); // a frame lays the tab out
        TextView word = home.findViewById(R.id.setting_word);
        assertEquals("Settings", word.getText().toString());
        long now = SystemClock.uptimeMillis();
        View button = (View) word.getParent();
        // The touch point is half the word's width and height, given in the button's own
        // coordinates. The down and up events are 50 ms apart.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, word.getWidth() / 2f, word.getHeight() / 2f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, word.getWidth() / 2f, word.getHeight() / 2f, 0));
        run(200);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(StopwatchFragment.binding.resetBtn); // the stopwatch's state outlives the test
    }
}
