package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.os.Bundle;
import android.view.View;

import com.tapovan.alarm.clock.app.R;

import app.converter.UnitTimeClickListener;

/** The time converter. */
public final class UnitTimeActivity extends UnitActivity {
    /** The value last converted. */
    public double inputValue;

    /** The time units by their English names, in the order of R.menu.time. */
    private static final String[] UNITS = {"Millisecond", "Second", "Minute", "Hour", "Day", "Week", "Month", "Year"};
    private static final int[] NAMES = {R.string.millisecond, R.string.second, R.string.minute, R.string.hour, R.string.day,
            R.string.week, R.string.month, R.string.year};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu stores the units under their names in the app's language.
        firstUnit = getString(R.string.minute);
        secondUnit = getString(R.string.hour);
        getBinding().titleText.setText(firstUnit);
        getBinding().hintText.setText(secondUnit);
    }

    /** The English name of a unit that the menu stored in the app's language. */
    private String unit(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (getString(NAMES[i]).equals(name)) {
                return UNITS[i];
            }
        }
        return name;
    }

    @Override
    public String getFromUnit() {
        return unit(firstUnit);
    }

    @Override
    public String getToUnit() {
        return unit(secondUnit);
    }

    public UnitTimeActivity() {
        super("Minute", "Hour");
    }

    @Override
    protected int titleRes() {
        return R.string.unit_time;
    }

    @Override
    protected View.OnClickListener listener(int action) {
        return new UnitTimeClickListener(this, action);
    }
}
