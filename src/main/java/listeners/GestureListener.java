/*
 * Turns gestures on the dismiss button into a dismissal. TouchListener feeds the touch events to
 * the activity's gesture detector, and both a tap and a fling of any speed or direction stop the
 * alarm.
 */
package listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** A tap or a swipe on the dismiss button dismisses the alarm. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AlarmScreenActivity activity;
    public final int kind;

    public GestureListener(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true here lets TouchListener report the down event as handled. The view then
        // keeps getting the rest of the gesture; false would lose both the tap and the fling.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        activity.stopAlarm(false);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        activity.stopAlarm(false);
        return true;
    }
}
