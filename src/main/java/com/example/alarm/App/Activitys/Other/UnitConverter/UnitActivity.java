package com.example.alarm.App.Activitys.Other.UnitConverter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.binding.EditRowBinding;

/**
 * A converter screen: a value, the unit to convert from (firstUnit) and the one to convert to
 * (secondUnit), each picked from a popup menu, and the result. Its click listener takes the
 * screen and an action: 0 back, 1 pick the from-unit, 2 pick the to-unit, 3 convert.
 */
public abstract class UnitActivity extends BaseActivity {
    public String firstUnit;
    public String secondUnit;
    private EditRowBinding binding;

    protected UnitActivity(String firstUnit, String secondUnit) {
        this.firstUnit = firstUnit;
        this.secondUnit = secondUnit;
    }

    /** The screen's title. */
    protected abstract int titleRes();

    /** The screen's click listener for an action. */
    protected abstract View.OnClickListener listener(int action);

    public final EditRowBinding getBinding() {
        return binding;
    }

    /** The unit to convert from: the one picked in the first menu. */
    public String getFromUnit() {
        return firstUnit;
    }

    /** The unit to convert to: the one picked in the second menu. */
    public String getToUnit() {
        return secondUnit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_unit, null, false);
        binding = new EditRowBinding((LinearLayout) root, root.findViewById(R.id.back_icon), (EditText) root.findViewById(R.id.input_value),
                root.findViewById(R.id.from_unit_row), root.findViewById(R.id.from_unit_text), root.findViewById(R.id.result_text),
                root.findViewById(R.id.to_unit_row), root.findViewById(R.id.to_unit_text), (ImageView) root.findViewById(R.id.convert_icon), 0);
        setContentView(binding.root);
        ((TextView) root.findViewById(R.id.title_text)).setText(titleRes());
        binding.titleText.setText(firstUnit);
        binding.hintText.setText(secondUnit);
        binding.iconView.setOnClickListener(listener(0));
        root.findViewById(R.id.back_btn).setOnClickListener(listener(0));
        binding.inputRow.setOnClickListener(listener(1));
        binding.actionRow.setOnClickListener(listener(2));
        binding.closeIcon.setOnClickListener(listener(3));
        root.findViewById(R.id.convert_btn).setOnClickListener(listener(3));
    }
}
