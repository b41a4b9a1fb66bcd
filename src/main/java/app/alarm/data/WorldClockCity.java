package app.alarm.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * A city of the world clock: its name, its row id and its time zone. Fields start null, and
 * cityId starts at 0, until assigned.
 */
public final class WorldClockCity {
    public String countryName;

    public int cityId;
    public String timeZoneName;

    public final String getCountryName() {
        String result = countryName;
        if (result != null) {
            return result;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("countryName");
            // throw null raises NullPointerException if the helper returns, so null is never
            // returned.
            throw null;
        }
    }

    public final String getTimeZoneName() {
        String result = timeZoneName;
        if (result != null) {
            return result;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timeZoneName");
            throw null;
        }
    }
}
