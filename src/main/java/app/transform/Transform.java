package app.transform;

import kotlin.jvm.functions.Function1;

/** Casts an element to a key's element type, or gives null when it is not one. */
public final class Transform implements Function1<Object, Object> {
    public final Class<?> type;

    public Transform(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object element) {
        return type.isInstance(element) ? element : null;
    }
}
