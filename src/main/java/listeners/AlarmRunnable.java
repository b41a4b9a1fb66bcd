package listeners;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/**
 * The ringing screen's timers: kind 0 (a second after it opens) makes leaving the screen snooze the
 * alarm; kind 1 (five minutes after) snoozes an alarm that nobody answered.
 */
public final class AlarmRunnable implements Runnable {
    public final AlarmScreenActivity activity;
    public final int kind;

    public AlarmRunnable(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.setSnoozeOnPause(true);
        } else {
            activity.snoozeAlarm(true);
        }
    }
}
