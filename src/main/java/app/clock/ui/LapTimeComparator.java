/*
 * Sorts lap records by their lapTime strings, each turned into an int by
 * StopwatchFragment.parseTime, smallest first.
 */
package app.clock.ui;

import java.util.Comparator;

import app.alarm.data.LapRecord;

/** Orders laps by their lap time, shortest first. */
public final class LapTimeComparator implements Comparator<Object> {
    public final StopwatchFragment fragment;

    public LapTimeComparator(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object first, Object second) {
        // Integer.compare cannot overflow as subtracting the two parsed times might; a
        // non-LapRecord argument throws ClassCastException.
        return Integer.compare(StopwatchFragment.parseTime(fragment, ((LapRecord) first).lapTime),
                StopwatchFragment.parseTime(fragment, ((LapRecord) second).lapTime));
    }
}
