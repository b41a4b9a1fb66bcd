/*
 * Lists the twelve converters as icon-and-name rows. ICONS and NAMES are paired by index into
 * IconLabel rows, which go to AlarmListAdapter in its unit-row mode as a vertical list under the
 * unit converter title.
 */
package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;

import app.adapter.AlarmListAdapter;
import app.alarm.data.IconLabel;
import app.alarm.listener.DialogClickListener;

/** The unit converter's hub: a row for each of the twelve converters. */
public final class UnitConverterActivity extends BaseActivity {

    /** Icons and names in the row order that opens each converter (ClickHandler kind 4). */
    private static final int[] ICONS = {R.drawable.ic_unit_weight, R.drawable.ic_unit_length, R.drawable.ic_unit_speed, R.drawable.ic_unit_fuel,
            R.drawable.ic_unit_area, R.drawable.ic_unit_volume, R.drawable.ic_unit_angle, R.drawable.ic_unit_temperature,
            R.drawable.ic_unit_pressure, R.drawable.ic_unit_energy, R.drawable.ic_unit_frequency, R.drawable.ic_unit_time};
    /**
     * Must match ICONS in length and order. onCreate indexes both arrays with the same i up to
     * ICONS.length, so a shorter NAMES throws ArrayIndexOutOfBoundsException, and a longer one
     * leaves its extra names unused.
     */
    private static final int[] NAMES = {R.string.unit_weight, R.string.unit_length, R.string.unit_speed, R.string.unit_fuel,
            R.string.unit_area, R.string.unit_volume, R.string.unit_angle, R.string.unit_temperature,
            R.string.unit_pressure, R.string.unit_energy, R.string.unit_frequency, R.string.unit_time};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.unit_converter);
        findViewById(R.id.back_btn).setOnClickListener(new DialogClickListener(this, 2));
        ArrayList<Object> rows = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            IconLabel row = new IconLabel();
            row.icon = ICONS[i];
            // The name is resolved here with getString, after BaseActivity has applied the saved
            // language, so each row keeps the text of the language active when the screen was
            // created.
            row.label = getString(NAMES[i]);
            rows.add(row);
        }
        RecyclerView list = findViewById(R.id.list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // 2 is the adapter's unit-row mode
        list.setAdapter(new AlarmListAdapter(this, rows, 2));
    }
}
