/*
 * Reacts to a chip's checked change by first updating the chip's group and then forwarding the
 * event to the chip's own listener. When a group listener is set, checking calls check, and
 * unchecking calls uncheck with the group's required flag. The group's notifyChanged runs only
 * when that call returns true. The group listener must be a GroupCheckListener whose group is a
 * CheckableGroup, or the casts throw.
 */
package app.ui.chips;

import android.widget.CompoundButton;

import group.GroupCheckListener;
import helpers.CheckableGroup;
import helpers.CheckedStateListener;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableChip chip;

    public ChipCheckListener(CheckableChip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckableChip chip = this.chip;

        CheckedStateListener listener = chip.groupListener;
        if (listener != null) {
            if (isChecked) {
                GroupCheckListener groupListener = (GroupCheckListener) listener;
                if (((CheckableGroup) groupListener.group).check(chip)) {
                    ((CheckableGroup) groupListener.group).notifyChanged();
                }
            } else {
                GroupCheckListener groupListener2 = (GroupCheckListener) listener;
                if (((CheckableGroup) groupListener2.group).uncheck(chip, ((CheckableGroup) groupListener2.group).required)) {
                    ((CheckableGroup) groupListener2.group).notifyChanged();
                }
            }
        }

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }


    }
}
