/*
 * Converts frequencies. The shared converter screen starts from Hertz to Kilohertz, and each
 * action's click is handled by a FrequencyClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.FrequencyClickListener;

/** The frequency converter. */
public final class UnitFrequencyActivity extends UnitActivity {
    public UnitFrequencyActivity() {
        super("Hertz", "Kilohertz");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_frequency;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new FrequencyClickListener(this, action);
    }
}
