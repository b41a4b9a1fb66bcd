/*
 * Forwards every touch on the dismiss button to the activity's gesture detector, whose listener
 * decides what a tap or a fling does.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** Hands the dismiss button's touches to the ringing screen's gesture detector. */
public final class TouchListener implements View.OnTouchListener {
    public final AlarmScreenActivity activity;
    public final int kind;

    public TouchListener(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's result becomes the touch's handled flag. A false on the down event would
        // stop the view getting the gesture's later events.
        return activity.getGestureDetector().onTouchEvent(event);
    }
}
