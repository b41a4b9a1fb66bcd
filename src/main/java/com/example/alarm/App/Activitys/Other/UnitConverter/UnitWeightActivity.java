/*
 * Converts weights. The shared converter screen starts from Pound to Kilogram, and each action's
 * click goes to a UnitWeightClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.UnitWeightClickListener;

/** The weight converter. */
public final class UnitWeightActivity extends UnitActivity {
    public UnitWeightActivity() {
        super("Pound", "Kilogram");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_weight;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new UnitWeightClickListener(this, action);
    }
}
