package androidx.compose.ui.platform;

import java.util.Comparator;

import app.alarm.data.LapRecord;
import app.clock.ui.StopwatchFragment;

/** Orders laps by their lap time, shortest first. */
public final class c0_2 implements Comparator<Object> {
    public final StopwatchFragment fragment;
    public final int kind;

    public c0_2(StopwatchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(StopwatchFragment.parseTime(fragment, ((LapRecord) first).lapTime),
                StopwatchFragment.parseTime(fragment, ((LapRecord) second).lapTime));
    }
}
