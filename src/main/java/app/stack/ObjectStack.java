package app.stack;

import java.util.ArrayList;
import java.util.Arrays;

/** A growable array of items, used as a stack of nodes still to visit and as a list of values. */
public final class ObjectStack<T> {
    public final ArrayList<Object> content = new ArrayList<>();

    public ObjectStack() {
    }

    /** Starts with the given items (nulls are room, not items). */
    public ObjectStack(T[] initial) {
        for (T item : initial) {
            if (item != null) {
                content.add(item);
            }
        }
    }

    public void push(Object item) {
        content.add(item);
    }

    public void add(T item) {
        content.add(item);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        return (T) content.get(index);
    }

    @SuppressWarnings("unchecked")
    public T removeAt(int index) {
        return (T) content.remove(index);
    }

    public int getSize() {
        return content.size();
    }

    public int getCount() {
        return content.size();
    }

    public boolean isNotEmpty() {
        return !content.isEmpty();
    }

    public void clear() {
        content.clear();
    }
}
