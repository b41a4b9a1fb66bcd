/*
 * Builds the new-timer dialog: it inflates the layout, binds the cancel, start and three preset
 * buttons plus the hour, minute and second pickers, and wraps the view in an AlertDialog. The
 * pickers show two-digit labels. refreshButtons keeps the start button's opacity and the preset
 * highlights in step with the picked time. Each button gets a TimerDialogClickListener with its
 * own action code, and those handlers read the binding and activity held here, call refreshButtons
 * after applying a preset, and dismiss the dialog. The start handler checks readiness only through
 * the alpha that refreshButtons last set.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.tapovan.alarm.clock.app.R;

import app.binding.AddTimerViewBinding;
import listeners.ValueChangeListener;

public final class AddTimerDialog {
    /**
     * Host activity; the click handlers use it for toasts and to start the timer service.
     */
    public final Activity activity;
    /**
     * Typed handles to every required child view, built once in the constructor and only after all
     * lookups succeed.
     */
    public final AddTimerViewBinding binding;
    /**
     * Root inflated without a parent, so it is attached only when the dialog shows it.
     */
    public final View view;
    /**
     * Created from the builder after the view is set; the handlers dismiss it on cancel and after
     * starting a timer.
     */
    public final AlertDialog dialog;

    public AddTimerDialog(FragmentActivity activity) {
        this.activity = activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.add_timer_view, null, false);
        this.view = root;
        // missingId always holds the ID currently being looked up, so a null lookup falls out to
        // the throw below naming that view; e.g. if min_15_btn is absent the message names
        // min_15_btn even though the earlier views were found.
        int missingId = R.id.cancel_dialog_btn;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, R.id.cancel_dialog_btn);
        if (cancelButton != null) {
            missingId = R.id.hour_picker;
            NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.hour_picker);
            if (hourPicker != null) {
                missingId = R.id.min_10_btn;
                TextView min10Button = (TextView) ViewBindings.findChildViewById(root, R.id.min_10_btn);
                if (min10Button != null) {
                    missingId = R.id.min_15_btn;
                    TextView min15Button = (TextView) ViewBindings.findChildViewById(root, R.id.min_15_btn);
                    if (min15Button != null) {
                        missingId = R.id.min_30_btn;
                        TextView min30Button = (TextView) ViewBindings.findChildViewById(root, R.id.min_30_btn);
                        if (min30Button != null) {
                            missingId = R.id.minute_picker;
                            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.minute_picker);
                            if (minutePicker != null) {
                                missingId = R.id.second_picker;
                                NumberPicker secondPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.second_picker);
                                if (secondPicker != null) {
                                    missingId = R.id.start_dialog_btn;
                                    TextView startButton = (TextView) ViewBindings.findChildViewById(root, R.id.start_dialog_btn);
                                    if (startButton != null) {
                                        // Only reached when all eight views exist, so every
                                        // binding field is non-null.
                                        this.binding = new AddTimerViewBinding((LinearLayout) root, cancelButton, hourPicker, min10Button, min15Button, min30Button, minutePicker, secondPicker, startButton, 1);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
                                        NumberPicker hours = this.binding.hourPicker;
                                        // Label index equals picker value, so value 7 shows as 07;
                                        // the arrays cover 0–99 hours and 0–59 minutes and
                                        // seconds, and the pickers' ranges have to fit these
                                        // lengths.
                                        String[] hourLabels = new String[100];
                                        for (int value = 0; value < 100; value++) {
                                            hourLabels[value] = String.format("%02d", value);
                                        }
                                        hours.setDisplayedValues(hourLabels);
                                        NumberPicker minutes = this.binding.minutePicker;
                                        String[] minuteLabels = new String[60];
                                        for (int value = 0; value < 60; value++) {
                                            minuteLabels[value] = String.format("%02d", value);
                                        }
                                        minutes.setDisplayedValues(minuteLabels);
                                        NumberPicker seconds = this.binding.secondPicker;
                                        String[] secondLabels = new String[60];
                                        for (int value = 0; value < 60; value++) {
                                            secondLabels[value] = String.format("%02d", value);
                                        }
                                        seconds.setDisplayedValues(secondLabels);
                                        // Applies the initial state before any listener exists, so
                                        // a fresh dialog whose pickers read zero shows a dimmed
                                        // start button.
                                        refreshButtons();
                                        // One shared listener instance watches all three pickers.
                                        ValueChangeListener listener = new ValueChangeListener(this, 5);
                                        this.binding.hourPicker.setOnValueChangedListener(listener);
                                        this.binding.minutePicker.setOnValueChangedListener(listener);
                                        this.binding.secondPicker.setOnValueChangedListener(listener);
                                        builder.setView(this.view);
                                        // The dialog is created before the click handlers are
                                        // attached; cancel and start both dismiss through this
                                        // field.
                                        this.dialog = builder.create();
                                        AddTimerViewBinding binding = this.binding;
                                        binding.cancelDialogBtn.setOnClickListener(new TimerDialogClickListener(this, 0));
                                        binding.startDialogBtn.setOnClickListener(new TimerDialogClickListener(this, 1));
                                        binding.min10Btn.setOnClickListener(new TimerDialogClickListener(this, 2));
                                        binding.min15Btn.setOnClickListener(new TimerDialogClickListener(this, 3));
                                        binding.min30Btn.setOnClickListener(new TimerDialogClickListener(this, 4));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of missingId makes the crash
        // identify the layout's missing child.
        String resourceName = this.view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Dims the start button while no time is picked and highlights the preset matching the picked time
    public final void refreshButtons() {
        AddTimerViewBinding binding = this.binding;
        // A zero duration such as 00:00:00 sets alpha 0.5; TimerDialogClickListener treats any
        // alpha other than exactly 1.0 as no time picked and refuses to start.
        boolean empty = binding.hourPicker.getValue() == 0 && binding.minutePicker.getValue() == 0 && binding.secondPicker.getValue() == 0;
        binding.startDialogBtn.setAlpha(empty ? 0.5f : 1.0f);
        // A preset counts as selected only when hours and seconds are zero and minutes are exactly
        // 10, 15 or 30; 00:15:00 highlights the 15 button, while 00:15:01 or 01:15:00 highlights
        // none.
        if (binding.hourPicker.getValue() == 0 && binding.secondPicker.getValue() == 0) {
            int value = binding.minutePicker.getValue();
            if (value == 10) {
                binding.min10Btn.setBackgroundResource(R.drawable.selected_circular_background);
                binding.min15Btn.setBackgroundResource(R.drawable.circular_background);
            } else if (value == 15) {
                binding.min10Btn.setBackgroundResource(R.drawable.circular_background);
                binding.min15Btn.setBackgroundResource(R.drawable.selected_circular_background);
            } else if (value == 30) {
                binding.min10Btn.setBackgroundResource(R.drawable.circular_background);
                binding.min15Btn.setBackgroundResource(R.drawable.circular_background);
                binding.min30Btn.setBackgroundResource(R.drawable.selected_circular_background);
                // The early return keeps the 30 button highlighted; every other path falls through
                // and resets it below.
                return;
            } else {
                binding.min10Btn.setBackgroundResource(R.drawable.circular_background);
                binding.min15Btn.setBackgroundResource(R.drawable.circular_background);
            }
        } else {
            binding.min10Btn.setBackgroundResource(R.drawable.circular_background);
            binding.min15Btn.setBackgroundResource(R.drawable.circular_background);
        }
        binding.min30Btn.setBackgroundResource(R.drawable.circular_background);
    }
}
