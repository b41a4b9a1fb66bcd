package app.format;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.example.alarm.App.Service.StopwatchService;

import java.util.Locale;

import app.clock.ui.StopwatchFragment;

/**
 * The stopwatch's ticks, every 10 ms on StopwatchFragment's handlers. Kind 0 advances the elapsed
 * time while the service runs; kind 1 does that and shows it: in the stopwatch tab, and every
 * second in the service's notification; kind 2 advances the current lap's time and shows it.
 */
public final class StopwatchTask implements Runnable {
    private static final long TICK = 10L;

    public final StopwatchService service;
    public final int kind;

    public StopwatchTask(StopwatchService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            StopwatchFragment.lapTime += TICK;
            if (StopwatchFragment.binding != null) {
                StopwatchFragment.binding.lapTimerText.setText(format(StopwatchFragment.lapTime));
            }
            StopwatchFragment.uiHandler.postDelayed(this, TICK);
            return;
        }
        if (service.isRunning()) {
            StopwatchFragment.elapsedTime += TICK;
            StopwatchService.Companion.setElapsedTime(StopwatchFragment.elapsedTime);
            if (kind == 1) {
                if (StopwatchFragment.binding != null) {
                    ((TextView) StopwatchFragment.binding.timerText).setText(format(StopwatchFragment.elapsedTime));
                }
                if (StopwatchFragment.elapsedTime % 1000 == 0) {
                    service.notificationBuilder.setF("Elapsed Time: " + service.formatElapsed(StopwatchFragment.elapsedTime));
                    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(25, service.notificationBuilder.a());
                }
            }
        }
        StopwatchFragment.serviceHandler.postDelayed(this, TICK);
    }

    /** mm:ss.cc, as the stopwatch tab shows a time. */
    static String format(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d.%02d", millis / 60000 % 60, millis / 1000 % 60, millis % 1000 / 10);
    }
}
