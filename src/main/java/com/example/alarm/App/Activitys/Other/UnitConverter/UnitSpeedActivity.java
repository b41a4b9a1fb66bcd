/*
 * Converts speeds. The shared converter screen starts from Kilometer/Hour to Meter/Second, and
 * each action's click goes to a SpeedClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.SpeedClickListener;

/** The speed converter. */
public final class UnitSpeedActivity extends UnitActivity {
    public UnitSpeedActivity() {
        super("Kilometer/Hour", "Meter/Second");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_speed;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new SpeedClickListener(this, action);
    }
}
