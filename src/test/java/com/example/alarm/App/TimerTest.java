/*
 * Robolectric tests for the timer tab that drive it through the views, a number-picker dialog and
 * the PendingIntents of notification actions. They read state straight from the static
 * TimerService.timers list and from the notification posted under each timer's id. setUp clears
 * that list and opens MainActivity on the timer tab. runService() forwards queued intents to one
 * TimerService controller, created on first use, and idles after each one. Scenarios cover
 * starting timers, pausing, resuming and deleting them, timers running out, and the twenty-timer
 * limit.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.Timer.TimerActivity;
import com.example.alarm.App.Receiver.ButtonActionReceiver;
import com.example.alarm.App.Service.TimerService;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapovan.alarm.clock.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.alarm.data.Timer;
import timer.TimerFragment;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private Application app;
    private MainActivity home;
    private ServiceController<TimerService> service;

    @Before
    public void setUp() {
        Device.setUp();
        app = ApplicationProvider.getApplicationContext();
        // timers is static and outlives each test. Clearing it makes sizes and indexes start from
        // zero.
        TimerService.timers.clear();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.timer_tab).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands every intent started for TimerService to the one running service. */
    private void runService() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(TimerService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
            // Idling after each command lets the work it posted run before the next intent is
            // delivered.
            idle();
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ViewPager pager() {
        return (ViewPager) TimerFragment.binding.pager;
    }

    /**
     * A timer's notification is posted under its timerId, so each timer has its own notification,
     * and the test reads null once it is removed.
     */
    private Notification notificationOf(int timerId) {
        return shadowOf(notifications()).getNotification(timerId);
    }

    private void startTenMinutes() {
        // These two clicks start the timer that the tests then find at index 0 with 600000 ms.
        // runService delivers what they queued.
        TimerFragment.binding.titleText.performClick();
        TimerFragment.binding.labelText.performClick();
        runService();
    }

    /** Turns a picker's wheel to the value: the picker's own step when a finger stops it there. */
    static void turn(NumberPicker picker, int value) {
        try {
            // Reflection calls the picker's own private setter that a settling scroll uses.
            // Passing true has the change reported as it would be after a finger stops the wheel.
            java.lang.reflect.Method settle = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            settle.setAccessible(true);
            settle.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            // If the method cannot be found or called, the test fails here rather than going on
            // with an unchanged picker.
            throw new AssertionError(e);
        }
    }

    private void addOneAndAHalfMinutes() {
        add(1, 30);
    }

    private void add(int minutes, int seconds) {
        TimerFragment.binding.avatarView.performClick();
        // The latest dialog is the one the avatar click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        turn(dialog.findViewById(R.id.minute_picker), minutes);
        turn(dialog.findViewById(R.id.second_picker), seconds);
        dialog.findViewById(R.id.start_dialog_btn).performClick();
        runService();
    }

    @Test
    public void startingAPresetAndAnotherTimer() {
        startTenMinutes();
        addOneAndAHalfMinutes();

        assertEquals(2, TimerService.timers.size());
        assertEquals(2, pager().getAdapter().getCount());
        // Durations are in milliseconds: 10 minutes is 600000 and 1:30 is 90000. The list keeps
        // timers in the order they were started.
        assertEquals(600_000L, TimerService.timers.get(0).selectedTime);
        assertEquals(90_000L, TimerService.timers.get(1).selectedTime);
        Notification first = notificationOf(TimerService.timers.get(0).timerId);
        assertEquals("Timer 1", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(first.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Time left: "));
        // Action 0 is pause/resume and action 1 is delete; the later tests rely on these indexes.
        assertEquals("Pause", first.actions[0].title.toString());
        assertEquals("Delete", first.actions[1].title.toString());
        assertTrue(notificationOf(TimerService.timers.get(1).timerId) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // idleFor moves the clock on 5 s and runs what falls due, so at most 90000 - 5000 = 85000
        // ms are left.
        assertTrue(TimerService.timers.get(1).remainingTime <= 85_000L);
    }

    @Test
    public void pausingAndResumingFromTheNotification() throws Exception {
        startTenMinutes();
        Timer timer = TimerService.timers.get(0);
        notificationOf(timer.timerId).actions[0].actionIntent.send();
        // The pause takes effect with only an idle and no service intent delivered.
        idle();
        assertFalse(timer.playing);
        assertEquals("Resume", notificationOf(timer.timerId).actions[0].title.toString());
        long left = timer.remainingTime;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused, 5 s pass with no change to the remaining time.
        assertEquals(left, timer.remainingTime);

        notificationOf(timer.timerId).actions[0].actionIntent.send();
        idle();
        // The resume path also drains the service queue before the timer is checked as playing.
        runService();
        assertTrue(timer.playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(timer.remainingTime < left);
    }

    @Test
    public void deletingATimerFromTheTab() {
        startTenMinutes();
        addOneAndAHalfMinutes();
        pager().setCurrentItem(0);
        idle();
        int deleted = TimerService.timers.get(0).timerId;
        // The click on minutePicker deletes the timer the pager shows, here index 0.
        TimerFragment.binding.minutePicker.performClick();
        idle();
        runService();

        assertEquals(1, TimerService.timers.size());
        assertEquals(1, pager().getAdapter().getCount());
        assertNull(notificationOf(deleted));

        // The remaining 90 s timer runs out within 91 s. It opens TimerActivity and leaves the
        // list empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(TimerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TimerService.timers.isEmpty());
    }

    @Test
    public void aDeleteFromTheNotificationOfATimerThatIsGoneCancelsNoOther() throws Exception {
        startTenMinutes();
        addOneAndAHalfMinutes();
        // The second timer's Delete intent is kept so that it can be sent again after that timer
        // is gone.
        android.app.PendingIntent second = notificationOf(TimerService.timers.get(1).timerId).actions[1].actionIntent;
        second.send();
        idle();
        runService();
        assertEquals(1, TimerService.timers.size());

        second.send();
        idle();
        assertEquals(1, TimerService.timers.size());
        // Resending the delete for a timer that is gone leaves the other timer and its countdown
        // in place.
        assertTrue(TimerService.timers.get(0).countDownTimer != null);

        notificationOf(TimerService.timers.get(0).timerId).actions[1].actionIntent.send();
        idle();
        assertTrue(TimerService.timers.isEmpty());
        // A third send, with no timers left, must simply not throw.
        second.send();
        idle();
    }

    @Test
    public void aTimerThatRunsOutOpensTheTimesUpScreen() {
        addOneAndAHalfMinutes();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));

        Intent timesUp = shadowOf(app).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timesUp.getComponent().getClassName());
        assertTrue(TimerService.timers.isEmpty());
        TimerActivity screen = Robolectric.buildActivity(TimerActivity.class, timesUp).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds after the times-up screen opens, it shows the overrun as -00:03.
        assertEquals("-00:03", ((TextView) screen.getBinding().timeText).getText().toString());
        screen.getBinding().dismissBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void laterTimersRunOutOnceEarlierOnesHaveGone() {
        // Five timers: 20 s, three of 10 min, and 40 s. After 21 s the 20 s timer has ended,
        // leaving 4. After 41 s the 40 s timer has ended too, leaving only the three 600000 ms
        // ones.
        add(0, 20);
        add(10, 0);
        add(10, 0);
        add(10, 0);
        add(0, 40);
        // The 40 s timer's id is kept before the list shrinks, so its notification can be checked
        // once it is gone.
        int last = TimerService.timers.get(4).timerId;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(4, TimerService.timers.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(3, TimerService.timers.size());
        assertEquals(3, pager().getAdapter().getCount());
        TimerService.timers.forEach(timer -> assertEquals(600_000L, timer.selectedTime));
        assertNull(notificationOf(last));
    }

    @Test
    public void noMoreThanTwentyTimers() {
        for (int i = 0; i < 20; i++) {
            // Twenty entries go straight into the list without the service, which is enough for
            // the add button to refuse another.
            TimerService.timers.add(new Timer(i + 1, "Timer " + (i + 1), 60_000L, "", 60_000L));
        }
        TimerFragment.binding.avatarView.performClick();
        assertEquals("Can't add more than 20 timers", ShadowToast.getTextOfLatestToast());
    }
}
