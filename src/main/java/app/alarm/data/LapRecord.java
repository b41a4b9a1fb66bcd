package app.alarm.data;

import util.Checks;

public final class LapRecord {
    public final int lapNumber;
    public final String lapTime;
    public final String timerTime;

    /**
     * Both time strings must be non-null; lapNumber is not range-checked.
     */
    public LapRecord(int lapNumber, String lapTime, String timerTime) {
        Checks.checkNotNull(lapTime, "lapTime");
        Checks.checkNotNull(timerTime, "timerTime");
        this.lapNumber = lapNumber;
        this.lapTime = lapTime;
        this.timerTime = timerTime;
    }
}
