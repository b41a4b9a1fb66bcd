/*
 * Converts areas. The shared screen starts from Square Meter to Square Kilometer, and every
 * action's click goes to an AreaClickListener bound to this screen.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.AreaClickListener;

/** The area converter. */
public final class UnitAreaActivity extends UnitActivity {
    public UnitAreaActivity() {
        super("Square Meter", "Square Kilometer");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_area;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new AreaClickListener(this, action);
    }
}
