/*
 * Holds the add-timer dialog's views as final references, each stored once by the constructor
 * exactly as passed, null included. The three pickers share a type, as do the five button texts,
 * so only the argument order tells them apart.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.shawnlin.numberpicker.NumberPicker;

/** The views of add_timer_view, the add-timer dialog. */
public final class AddTimerViewBinding {
    public final LinearLayout root;
    public final TextView cancelDialogBtn;
    public final NumberPicker hourPicker;
    public final TextView min10Btn;
    public final TextView min15Btn;
    public final TextView min30Btn;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextView startDialogBtn;

    /**
     * A swapped argument of the same type compiles and silently binds the wrong view.
     */
    public AddTimerViewBinding(LinearLayout root, TextView cancelDialogBtn, NumberPicker hourPicker, TextView min10Btn, TextView min15Btn, TextView min30Btn, NumberPicker minutePicker, NumberPicker secondPicker, TextView startDialogBtn, int kind) {
        this.root = root;
        this.cancelDialogBtn = cancelDialogBtn;
        this.hourPicker = hourPicker;
        this.min10Btn = min10Btn;
        this.min15Btn = min15Btn;
        this.min30Btn = min30Btn;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.startDialogBtn = startDialogBtn;
    }
}
