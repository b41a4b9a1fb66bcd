package com.example.alarm.App.Activitys.Timer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.PostedRunnable;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.databinding.ActivityTimerBinding;

/**
 * A timer has run out: the screen shows the time it ended at (extra TIMERTIME) and how long ago
 * that was, counting up each second, and rings until it is dismissed.
 */
public final class TimerActivity extends BaseActivity {

    /** Below zero once the timer is over: minus the time since it ended. */
    public long timeLeftMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityTimerBinding binding;
    private PostedRunnable overtime;
    private MediaPlayer player;

    public ActivityTimerBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        binding = ActivityTimerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.labelText.setText(getIntent().getStringExtra("TIMERTIME"));
        binding.dismissBtn.setOnClickListener(view -> finish());
        timeLeftMillis = 0L;
        overtime = new PostedRunnable(this, 11);
        handler.post(overtime);
        ring();
    }

    /** Plays the alarm sound, looping, once audio focus is granted. */
    private void ring() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            player.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(overtime);
        if (player != null) {
            player.release();
            player = null;
        }
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        super.onDestroy();
    }
}
