package listeners;

import android.media.MediaPlayer;

/**
 * Starts the sound once it is ready. Kind 1, for an audio focus promised for later, leaves it to
 * AudioFocusListener, which starts it when the focus comes.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final int kind;

    public PreparedListener(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (kind == 0) {
            player.start();
        }
    }
}
