package mappers;

import app.alarm.data.WorldClockCity;
import kotlin.jvm.functions.Function1;

/** Maps a saved world clock to its row id in world_clock, as text. */
public final class ClockMappers {
    public static final Function1<Object, CharSequence> TO_COUNTRY_ID = clock -> String.valueOf(((WorldClockCity) clock).cityId);

    private ClockMappers() {
    }
}
