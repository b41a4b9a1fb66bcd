/*
 * Flips the camera torch on each run and reposts itself every 500 ms while AlarmScreenActivity
 * reports the torch on; once that stops, the next run turns it off and stops.
 */
package app.image;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity;

/** Blinks the torch, on and off each half second, while the ringing screen keeps it on. */
public final class TorchBlinkRunnable implements Runnable {
    private static final long BLINK = 500L;

    public final CameraManager cameraManager;
    public final String cameraId;
    public final Handler handler;
    private boolean lit;

    public TorchBlinkRunnable(CameraManager cameraManager, String cameraId, Handler handler) {
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean blinking = AlarmScreenActivity.Companion.isTorchOn();
        // While blinking, lit alternates each run; otherwise it is forced false so the torch ends
        // off.
        lit = blinking && !lit;
        try {
            cameraManager.setTorchMode(cameraId, lit);
        } catch (CameraAccessException e) {
            // A camera access failure ends the loop without reposting.
            return;
        }
        if (blinking) {
            handler.postDelayed(this, BLINK);
        }
    }
}
