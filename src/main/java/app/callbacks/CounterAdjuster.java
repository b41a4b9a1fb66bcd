/*
 * A one-argument callback that changes the count of a shared ScopedObserver by one per event: mode
 * 0 adds one and any other mode subtracts one. Each event must be non-null but carries no data
 * used here, and invoke always returns Unit.
 */
package app.callbacks;

import app.state.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CounterAdjuster extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final ScopedObserver owner;

    public CounterAdjuster(ScopedObserver owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Reads and writes owner.count without synchronisation; a mode 0 and a mode 1 adjuster on one
     * owner cancel out, so one event through each leaves the count where it began.
     */
    public final void adjustCounter(Event event) {
        ScopedObserver owner = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "it");
                owner.count = owner.count + 1;
                break;
            default:
                Intrinsics.checkNotNullParameter(event, "it");
                owner.count = owner.count - 1;
                break;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit invoke = null;
        switch (mode) {
            case 0:
                this.adjustCounter((Event) value);
                invoke = Unit.INSTANCE;
                break;
            default:
                this.adjustCounter((Event) value);
                invoke = Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
