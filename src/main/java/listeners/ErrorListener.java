package listeners;

import android.media.MediaPlayer;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** A sound that cannot be played is let go; the alarm keeps vibrating and blinking. */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AlarmScreenActivity activity;
    public final int kind;

    public ErrorListener(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        player.release();
        if (activity.getMediaPlayer() == player) {
            activity.setMediaPlayer(null);
        }
        return true;
    }
}
