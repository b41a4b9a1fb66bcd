package helpers;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup.OnCheckedStateChangeListener;

/**
 * The chips of a group that are checked, by id: with single selection checking one unchecks the
 * others, and when a selection is required the last checked chip stays checked.
 */
public class CheckableGroup {
    public boolean required;
    public final boolean singleSelection;
    private final Set<Integer> checkedIds = new LinkedHashSet<>();
    private final Set<Chip> chips = new LinkedHashSet<>();
    private final OnCheckedStateChangeListener listener;

    public CheckableGroup(boolean singleSelection, OnCheckedStateChangeListener listener) {
        this.singleSelection = singleSelection;
        this.listener = listener;
    }

    /** Checks the chip; true when that changed what is checked. */
    public boolean check(Chip chip) {
        chips.add(chip);
        if (!checkedIds.add(chip.getId())) {
            return false;
        }
        if (singleSelection) {
            for (Chip other : chips) {
                if (other != chip && checkedIds.remove(other.getId())) {
                    other.setChecked(false);
                }
            }
        }
        return true;
    }

    /** Unchecks the chip, unless it is the last one checked and a selection is required. */
    public boolean uncheck(Chip chip, boolean selectionRequired) {
        if (selectionRequired && checkedIds.size() == 1 && checkedIds.contains(chip.getId())) {
            chip.setChecked(true);
            return false;
        }
        return checkedIds.remove(chip.getId());
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.onCheckedStateChanged(new LinkedHashSet<>(checkedIds));
        }
    }
}
