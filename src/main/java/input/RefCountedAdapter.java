package input;

import java.util.concurrent.atomic.AtomicInteger;

/** An input adapter shared by the sessions that hold it: counter is how many still do. */
public final class RefCountedAdapter {
    public final Object delegate;
    public final AtomicInteger counter = new AtomicInteger();

    public RefCountedAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public int refCount() {
        return counter.get();
    }
}
