/*
 * Converts lengths. The shared converter screen starts from Kilometer to Mile, and each action's
 * click goes to a LengthClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.LengthClickListener;

/** The length converter. */
public final class UnitLengthActivity extends UnitActivity {
    public UnitLengthActivity() {
        super("Kilometer", "Mile");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_length;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new LengthClickListener(this, action);
    }
}
