package app.clock.ui;

import android.app.NotificationManager;
import android.os.Handler;

import com.example.alarm.App.Fragment.AlarmFragment;
import com.example.alarm.App.Service.TimerService;
import com.tapovan.alarm.clock.app.databinding.FragmentAlarmBinding;

import app.adapter.AlarmAdapter;
import app.binding.PickerLayoutBinding;
import app.format.StopwatchTask;
import app.pager.ListPagerAdapter;
import databinding.FragmentStopWatchBinding;
import timer.TimerFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The companion of the home screen's tabs (the alarm list, the timer and the stopwatch) and of
 * AlarmStore: each getter gives what its tab set up, and throws while it is not set up yet.
 */
public class HomeTabs {
    /** Ticks the stopwatch's lap time on StopwatchFragment.uiHandler. */
    private static final Runnable lapTicker = new StopwatchTask(null, 2);

    /** The alarm list's adapter. */
    public static AlarmAdapter alarmAdapter() {
        if (AlarmFragment.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmAdapter");
        }
        return AlarmFragment.adapter;
    }

    /** The alarm list tab's binding. */
    public static FragmentAlarmBinding alarmBinding() {
        if (AlarmFragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return AlarmFragment.binding;
    }

    /** The timer tab's binding. */
    public static PickerLayoutBinding timerBinding() {
        if (TimerFragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return TimerFragment.binding;
    }

    /** The stopwatch tab's binding. */
    public static FragmentStopWatchBinding stopwatchBinding() {
        if (StopwatchFragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return StopwatchFragment.binding;
    }

    /** The runnable that advances the stopwatch's lap time. */
    public static Runnable lapTicker() {
        return lapTicker;
    }

    /** The timer service's notification manager. */
    public static NotificationManager notificationManager() {
        return TimerService.Companion.getNotificationManager();
    }

    /** The timer tab's pager adapter. */
    public static ListPagerAdapter pagerAdapter() {
        if (TimerFragment.pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        }
        return TimerFragment.pagerAdapter;
    }

    /** The handler the alarm list posts its "next alarm in" text on. */
    public final Handler handler() {
        return AlarmFragment.handler;
    }
}
