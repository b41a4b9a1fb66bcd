/*
 * Gives other code the bindings and the city adapter that three screens keep in static fields.
 * Each getter checks its field, and while the field is still null it throws through Kotlin's
 * Intrinsics. That is the same UninitializedPropertyAccessException a lateinit read raises. A
 * field keeps whatever its screen last set, so a screen must set it before any getter here runs.
 */
package holders;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;

import app.binding.AddAlarmBinding;
import app.binding.AlarmEditBinding;
import app.binding.HomeBinding;
import app.clock.adapter.CityListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * The companion of the add-alarm, edit-alarm and world-clock screens: it gives the binding each
 * screen holds in a static field, and throws while that screen has not set it.
 */
public final class BindingHolder {
    private BindingHolder() {
    }

    public static AddAlarmBinding getBinding() {
        if (AddAlarmActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return AddAlarmActivity.binding;
    }

    /**
     * This getter and the aliases below it only forward to a checked getter, so each field's null
     * check lives in one place.
     */
    public static AddAlarmBinding getAddAlarmBinding() {
        return getBinding();
    }

    public static AddAlarmBinding getAddAlarm() {
        return getBinding();
    }

    /**
     * This reads AlarmEditActivity's own static field, separate from AddAlarmActivity's. One
     * screen having set its binding says nothing about the other.
     */
    public static AlarmEditBinding current() {
        if (AlarmEditActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return AlarmEditActivity.binding;
    }

    public static AlarmEditBinding getAlarmEditBinding() {
        return current();
    }

    public static AlarmEditBinding getAlarmEdit() {
        return current();
    }

    public static HomeBinding getHomeBinding() {
        if (WorldClockActivity.sharedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return WorldClockActivity.sharedBinding;
    }

    public static HomeBinding binding() {
        return getHomeBinding();
    }

    /** The world clock screen's list of saved cities. */
    public static CityListAdapter clockListAdapter() {
        // clockAdapter is checked on its own, apart from sharedBinding. This getter can throw even
        // when getHomeBinding does not.
        if (WorldClockActivity.clockAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clockAdapter");
        }
        return WorldClockActivity.clockAdapter;
    }
}
