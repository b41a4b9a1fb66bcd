/*
 * Holds one alarm-list row's views as final references, each stored once by the constructor, with
 * no lookups and no null checks. Five of the parameters are TextViews and two are ImageViews, so a
 * call with them out of order compiles but binds the wrong views.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of alarm_rv_view, a row of the alarm list. */
public final class AlarmRowBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView labelText;
    public final TextView nextTimeText;
    public final RelativeLayout nextTimerView;
    public final ImageView toggleImage;
    public final TextView selectedDaysText;
    public final TextView timeText;
    public final TextView willSoundText;

    public AlarmRowBinding(LinearLayout root, ImageView image, TextView labelText, TextView nextTimeText, RelativeLayout nextTimerView, ImageView toggleImage, TextView selectedDaysText, TextView timeText, TextView willSoundText) {
        this.root = root;
        this.image = image;
        this.labelText = labelText;
        this.nextTimeText = nextTimeText;
        this.nextTimerView = nextTimerView;
        this.toggleImage = toggleImage;
        this.selectedDaysText = selectedDaysText;
        this.timeText = timeText;
        this.willSoundText = willSoundText;
    }
}
