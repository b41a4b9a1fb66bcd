/*
 * Converts pressure. The shared screen starts from Newton/Square Meter to Newton/Square
 * Centimeter, and every action's click goes to a PressureClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.PressureClickListener;

/** The pressure converter. */
public final class UnitPressureActivity extends UnitActivity {
    public UnitPressureActivity() {
        super("Newton/Square Meter", "Newton/Square Centimeter");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_pressure;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new PressureClickListener(this, action);
    }
}
