/*
 * Adapts stored comparison logic to java.util.Comparator. Codes 0 to 3 treat target as a
 * two-argument function whose numeric result is the comparison. Any other code treats target as an
 * array of single-argument selectors compared in turn.
 */
package app.alarm.listener;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldComparator implements Comparator {
    public final Object target;
    public final int type;

    public FieldComparator(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int obj = this.type;
        Object alarmSortKeys = this.target;

        switch (obj) {
            case 0:
                return(((Number)((Function2) alarmSortKeys).invoke(o1, o2)).intValue());

            case 1:
                return(((Number)((Function2) alarmSortKeys).invoke(o1, o2)).intValue());

            case 2:
                return(((Number)((Function2) alarmSortKeys).invoke(o1, o2)).intValue());

            case 3:
                return(((Number)((Function2) alarmSortKeys).invoke(o1, o2)).intValue());

            default:
                Function1[] selectors = (Function1[]) alarmSortKeys;
                int compare = 0;
                // the first selector that tells the two apart decides the order
                for (Function1<Object, Object> selector : selectors) {
                    // compareValues orders null before any value. For example, with selectors [a,
                    // b], items equal on a are ordered by b; if every selector ties, or the array
                    // is empty, the result is 0.
                    if ((compare = ComparisonsKt.compareValues((Comparable)selector.invoke(o1), (Comparable)selector.invoke(o2))) != 0) {
                        break;
                    }
                }
                return compare;
        }
    }
}
