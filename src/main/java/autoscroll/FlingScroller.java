package autoscroll;

/** The speed ramp of an auto-scroll: up from its start, down for rampDownDuration after it stops. */
public final class FlingScroller {
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public float targetVelocity;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;

    /** The ramp's value, 0 to 1, at the given time. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return Math.min(1f, (time - startTime) / (float) rampUpDuration) * 0.5f;
        }
        return (1f - stopValue) + stopValue * Math.min(1f, (time - stopTime) / (float) rampDownDuration);
    }
}
