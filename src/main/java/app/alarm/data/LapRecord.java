/*
 * Immutable record of one lap: its number, the lap time text and the overall timer text; both
 * strings must be non-null or construction fails.
 */
package app.alarm.data;

import kotlin.jvm.internal.Intrinsics;

public final class LapRecord {
    public final int lapNumber;
    public final String lapTime;
    public final String timerTime;

    public LapRecord(int lapNumber, String lapTime, String timerTime) {
        Intrinsics.checkNotNullParameter(lapTime, "lapTime");
        Intrinsics.checkNotNullParameter(timerTime, "timerTime");
        this.lapNumber = lapNumber;
        this.lapTime = lapTime;
        this.timerTime = timerTime;
    }
}
