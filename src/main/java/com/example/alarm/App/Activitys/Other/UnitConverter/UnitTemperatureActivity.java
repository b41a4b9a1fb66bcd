/*
 * Converts temperatures. The shared converter screen starts from Celsius to Fahrenheit, and each
 * action's click goes to a TemperatureClickListener bound to this screen, which can also reach its
 * public inputValue.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.TemperatureClickListener;

/** The temperature converter. */
public final class UnitTemperatureActivity extends UnitActivity {
    /** The value last converted. */
    public double inputValue;

    public UnitTemperatureActivity() {
        super("Celsius", "Fahrenheit");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_temperature;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new TemperatureClickListener(this, action);
    }
}
