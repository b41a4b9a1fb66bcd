/*
 * Converts angles. The shared converter screen starts from Degree to Radian, and each action's
 * click goes to an AngleClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.AngleClickListener;

/** The angle converter. */
public final class UnitAngleActivity extends UnitActivity {
    public UnitAngleActivity() {
        super("Degree", "Radian");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_angle;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new AngleClickListener(this, action);
    }
}
