/*
 * Converts fuel economy. The shared screen starts from Kilometer/Liter to Kilometer/Gallon, and
 * every action's click goes to a FuelClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.FuelClickListener;

/** The fuel converter. */
public final class UnitFuelActivity extends UnitActivity {
    public UnitFuelActivity() {
        super("Kilometer/Liter", "Kilometer/Gallon");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_fuel;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new FuelClickListener(this, action);
    }
}
