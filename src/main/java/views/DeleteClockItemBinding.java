package views;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.alarm.App.custom_view.CircularProgressView;
import com.tapovan.alarm.clock.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * One binding class for three small layouts: a row of the world clock's delete list
 * (world_clock_delete_rv_view), the alarm date dialog (dialog_date_time_picker, from bind) and a
 * page of the running timers (timer_page_view, from bindTimerPage). The fields of the other layouts
 * are null.
 */
public final class DeleteClockItemBinding {
    public final View root;

    public final ImageView clockSelected;
    public final TextView countriesName;
    public final TextView countriesTime;
    public final TextView countriesTimeDifference;

    public final DatePicker datePicker;
    public final Button cancelButton;
    /** The date dialog's OK button, also read as okButton. */
    public final Button confirmButton;
    public final Button okButton;

    public final TextView timeText;
    public final CircularProgressView progressView;
    /** The timer page's end time, also read as tvDisplayTime. */
    public final TextView timeLabel;
    public final TextView tvDisplayTime;

    public DeleteClockItemBinding(LinearLayout root, ImageView clockSelected, TextView countriesName, TextView countriesTime, TextView countriesTimeDifference, int kind) {
        this(root, clockSelected, countriesName, countriesTime, countriesTimeDifference, null, null, null, null, null, null);
    }

    private DeleteClockItemBinding(View root, ImageView clockSelected, TextView countriesName, TextView countriesTime, TextView countriesTimeDifference,
                                   DatePicker datePicker, Button cancelButton, Button okButton,
                                   TextView timeText, CircularProgressView progressView, TextView timeLabel) {
        this.root = root;
        this.clockSelected = clockSelected;
        this.countriesName = countriesName;
        this.countriesTime = countriesTime;
        this.countriesTimeDifference = countriesTimeDifference;
        this.datePicker = datePicker;
        this.cancelButton = cancelButton;
        this.confirmButton = okButton;
        this.okButton = okButton;
        this.timeText = timeText;
        this.progressView = progressView;
        this.timeLabel = timeLabel;
        this.tvDisplayTime = timeLabel;
    }

    /** The date dialog's views. */
    public static DeleteClockItemBinding bind(View root) {
        return new DeleteClockItemBinding(root, null, null, null, null,
                (DatePicker) required(root, R.id.date_picker), (Button) required(root, R.id.cancel_button), (Button) required(root, R.id.ok_button),
                null, null, null);
    }

    /** A timer page's views. */
    public static DeleteClockItemBinding bindTimerPage(View root) {
        return new DeleteClockItemBinding(root, null, null, null, null, null, null, null,
                (TextView) required(root, R.id.time_text), (CircularProgressView) required(root, R.id.progress_view), (TextView) required(root, R.id.time_label));
    }

    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
