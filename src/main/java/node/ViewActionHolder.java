package node;

import kotlin.jvm.functions.Function0;

/** Holds an action to run later on a view's handler. */
public final class ViewActionHolder {
    public final Function0<?> callback;

    public ViewActionHolder(Function0<?> callback) {
        this.callback = callback;
    }
}
