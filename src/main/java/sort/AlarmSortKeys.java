package sort;

import app.alarm.data.Alarm;
import util.Helpers;
import kotlin.jvm.functions.Function2;

/** The order of the alarm list: by the time each alarm rings next, the alarms that are off last. */
public final class AlarmSortKeys implements Function2<Object, Object, Object> {
    public static final AlarmSortKeys INSTANCE = new AlarmSortKeys();
    public static final AlarmSortKeys ALARM_ORDER = INSTANCE;

    private AlarmSortKeys() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        Alarm a = (Alarm) first;
        Alarm b = (Alarm) second;
        if (a.enabled != b.enabled) {
            return a.enabled ? -1 : 1;
        }
        long now = System.currentTimeMillis();
        return Long.compare(Helpers.nextRing(a, now).getTimeInMillis(), Helpers.nextRing(b, now).getTimeInMillis());
    }
}
