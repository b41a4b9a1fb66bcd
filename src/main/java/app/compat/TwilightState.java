package app.compat;

/** Whether it is night where the device is, and until when that holds. */
public final class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}
