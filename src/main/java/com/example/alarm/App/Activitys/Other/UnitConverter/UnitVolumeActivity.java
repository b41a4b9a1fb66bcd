/*
 * Converts volumes. The shared converter screen starts from Cubic Meter to Cubic Centimeter, and
 * each action's click goes to a UnitVolumeClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.UnitVolumeClickListener;

/** The volume converter. */
public final class UnitVolumeActivity extends UnitActivity {
    public UnitVolumeActivity() {
        super("Cubic Meter", "Cubic Centimeter");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_volume;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new UnitVolumeClickListener(this, action);
    }
}
