package app.format;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.example.alarm.App.Service.StopwatchService;

import java.util.Locale;

import app.clock.ui.StopwatchFragment;

/**
 * The stopwatch's ticks, about every 10 ms on StopwatchFragment's handlers. Kind 0 adds the time
 * gone by to the elapsed time while the service runs; kind 1 does that and shows it: in the
 * stopwatch tab, and every second in the service's notification; kind 2 keeps the current lap's
 * time (the elapsed time since the lap began) and shows it.
 */
public final class StopwatchTask implements Runnable {
    private static final long TICK = 10L;
    /** A longer gap between ticks means they were stopped in between; that time does not count. */
    private static final long RESUMED = 250L;

    public final StopwatchService service;
    public final int kind;
    /** The task is made as the stopwatch starts, so the count begins then. */
    private long lastTick = SystemClock.uptimeMillis();
    private long lapStart;
    private long lapShown = Long.MIN_VALUE;

    public StopwatchTask(StopwatchService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // A lap time that another part set (a new lap began) restarts the lap from now.
            if (StopwatchFragment.lapTime != lapShown) {
                lapStart = StopwatchFragment.elapsedTime - StopwatchFragment.lapTime;
            }
            StopwatchFragment.lapTime = Math.max(StopwatchFragment.elapsedTime - lapStart, 0L);
            lapShown = StopwatchFragment.lapTime;
            if (StopwatchFragment.binding != null) {
                StopwatchFragment.binding.lapTimerText.setText(format(StopwatchFragment.lapTime));
            }
            StopwatchFragment.uiHandler.postDelayed(this, TICK);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (service.isRunning()) {
            boolean resumed = now - lastTick > RESUMED;
            long before = StopwatchFragment.elapsedTime;
            if (!resumed) {
                StopwatchFragment.elapsedTime += now - lastTick;
            }
            StopwatchService.Companion.setElapsedTime(StopwatchFragment.elapsedTime);
            if (kind == 1) {
                if (StopwatchFragment.binding != null) {
                    StopwatchFragment.binding.timerText.setText(format(StopwatchFragment.elapsedTime));
                }
                if (resumed || before / 1000 != StopwatchFragment.elapsedTime / 1000) {
                    service.notificationBuilder.setContentText("Elapsed Time: " + service.formatElapsed(StopwatchFragment.elapsedTime));
                    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(25, service.notificationBuilder.build());
                }
            }
        }
        lastTick = now;
        StopwatchFragment.serviceHandler.postDelayed(this, TICK);
    }

    /** mm:ss.cc, as the stopwatch tab shows a time. */
    static String format(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d.%02d", millis / 60000 % 60, millis / 1000 % 60, millis % 1000 / 10);
    }
}
