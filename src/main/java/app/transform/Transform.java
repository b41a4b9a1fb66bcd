package app.transform;

import app.core.ActionCallback;

/** Casts an element to a key's element type, or gives null when it is not one. */
public final class Transform implements ActionCallback {
    public final Class<?> type;

    public Transform(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object element) {
        return type.isInstance(element) ? element : null;
    }
}
