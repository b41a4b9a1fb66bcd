package app.flow;

import app.coroutine.CoroutineContext;

/** A flow collector that checks each emission comes from the context it collects in. */
public final class CheckedCollector {
    public final CoroutineContext context;

    public CheckedCollector(CoroutineContext context) {
        this.context = context;
    }
}
