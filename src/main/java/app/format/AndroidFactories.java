package app.format;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.view.View;

import java.time.format.DateTimeFormatter;

/**
 * Small platform factories so calls into the Android framework happen inside one class.
 */
public abstract class AndroidFactories {

    /**
     * NotificationChannel factory.
     * low importance timer channel id.
     */
    public static NotificationChannel createTimerChannel() {
        // Notifications posted with this id land on this channel; low importance means the ongoing
        // timer notification makes no sound.
        return new NotificationChannel("TimerServiceChannel", "Timer Service Channel", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * builds an AudioFocusRequest.Builder for focus gain.
     */
    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * sets delayed focus gain acceptance on an AudioFocusRequest builder.
     */
    public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // The platform requires a focus change listener on the builder when delayed gain is
        // accepted, or build() throws.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    /**
     * builds a repeating vibration waveform.
     */
    public static VibrationEffect createWaveform(long[] timings) {
        // Repeat index 0 loops the whole timings array from the start until the vibration is
        // cancelled.
        return VibrationEffect.createWaveform(timings, 0);
    }

    /**
     * creates the day-month-year date formatter.
     */
    public static DateTimeFormatter createDateFormatter() {
        // Day and month are not zero-padded, so single digits stay one character.
        return DateTimeFormatter.ofPattern("d-M-yyyy");
    }

    /**
     * clips out a rect from a canvas.
     */
    public static void clipOutArea(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * marks a view as important for autofill.
     */
    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }
}
