/*
 * Context holding no elements, shared through a single instance. get returns null, minusKey
 * returns the context itself, plus returns the given context unchanged, and fold returns the
 * initial value without calling the operation. This makes it the identity for plus: combining it
 * with any context yields that other context as is.
 */
package app.coroutine;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // app.coroutine.CoroutineContext
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // app.coroutine.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // app.coroutine.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override // app.coroutine.CoroutineContext
    public final Object fold(Object obj, Function2<Object, Object, Object> operation) {
        // With no elements to visit, the operation is never invoked.
        return obj;
    }
}
