/*
 * Key that wraps a base key together with a cast function. tryCast runs an element through that
 * function and casts the result to Element.
 */
package app.coroutine;

import app.transform.Transform;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements Key {
    public final Function1<Object, Object> safeCast;
    public final Key topmostKey;

    public ContextKey(Key key, Transform transform) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        this.safeCast = transform;
        // If the base key is itself a ContextKey, its topmostKey is reused, so a chain of wrappers
        // always records the innermost plain key.
        this.topmostKey = key instanceof ContextKey ? ((ContextKey) key).topmostKey : key;
    }

    public final Element tryCast(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (Element) this.safeCast.invoke(element);
    }
}
