/*
 * Follows audio focus changes for the ringing screen's media player. It reads the player from the
 * activity on each change, so a player that was replaced or cleared is picked up.
 */
package listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** Pauses the alarm's sound while another app holds the audio focus, and plays it again after. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AlarmScreenActivity activity;
    public final int kind;

    public AudioFocusListener(AlarmScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        MediaPlayer player = activity.getMediaPlayer();
        // A null player, such as after ErrorListener cleared it, leaves nothing to pause or
        // resume.
        if (player == null) {
            return;
        }
        // Only a full gain resumes the sound. Every other change, transient or can-duck losses
        // included, pauses it rather than lowering the volume.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (!player.isPlaying()) {
                player.start();
            }
        } else if (player.isPlaying()) {
            player.pause();
        }
    }
}
