package app.callbacks;

import kotlin.jvm.functions.Function1;

/** Told of each change that the scopes it watches read. */
public final class ScopedObserver {
    public final Function1<Object, Object> onChanged;
    /** Moved by one for each event that CounterAdjuster receives. */
    public int count;
    /** The changes it is still to be told of. */
    public final app.stack.ObjectStack<Object> pendingValues = new app.stack.ObjectStack<>();

    public ScopedObserver(Function1<Object, Object> onChanged) {
        this.onChanged = onChanged;
    }

    public void dispatch(Object changes) {
        onChanged.invoke(changes);
    }
}
