package app.ui.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import helpers.CheckedStateListener;

/** A chip that holds the two listeners ChipCheckListener hands its changes to: its group's and the app's. */
public class CheckableChip extends Chip {
    public CheckedStateListener groupListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public CheckableChip(Context context) {
        super(context);
    }

    public CheckableChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
