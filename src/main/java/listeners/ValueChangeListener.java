package listeners;

import com.shawnlin.numberpicker.NumberPicker;

import app.ui.dialog.AddTimerDialog;
import timer.TimerFragment;

/** A time picker's change: kind 6 refreshes the timer tab's presets, kind 5 the add-timer dialog's buttons. */
public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final Object owner;
    public final int kind;

    public ValueChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (kind == 5) {
            ((AddTimerDialog) owner).refreshButtons();
        } else {
            TimerFragment.updatePresetSelection();
        }
    }
}
