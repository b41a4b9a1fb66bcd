/*
 * Converts energy. The shared converter screen starts from Joule to Kilowatt-Hour, and each
 * action's click is handled by an EnergyClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.EnergyClickListener;

/** The energy converter. */
public final class UnitEnergyActivity extends UnitActivity {
    public UnitEnergyActivity() {
        super("Joule", "Kilowatt-Hour");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_energy;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new EnergyClickListener(this, action);
    }
}
