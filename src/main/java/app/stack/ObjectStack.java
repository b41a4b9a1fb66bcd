package app.stack;

import java.util.ArrayList;

/** A stack of nodes still to visit. */
public final class ObjectStack {
    public final ArrayList<Object> content = new ArrayList<>();

    public void push(Object item) {
        content.add(item);
    }
}
