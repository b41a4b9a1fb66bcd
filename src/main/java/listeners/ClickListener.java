/*
 * One listener class serves three ringing-screen buttons, chosen by kind when it is built. Kinds 0
 * and 1 move the activity's label index down or up by one, then refresh the label and say which
 * way it moved. Every other kind snoozes.
 */
package listeners;

import android.view.View;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** The ringing screen's buttons: 0 a shorter snooze, 1 a longer one, 2 snooze now. */
public final class ClickListener implements View.OnClickListener {
    public final AlarmScreenActivity activity;
    public final int kind;

    public ClickListener(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The index is not range-checked here.
                activity.setLabelIndex(activity.getLabelIndex() - 1);
                activity.updateLabel(false);
                break;
            case 1:
                activity.setLabelIndex(activity.getLabelIndex() + 1);
                activity.updateLabel(true);
                break;
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                activity.snoozeAlarm(false);
                break;
        }
    }
}
