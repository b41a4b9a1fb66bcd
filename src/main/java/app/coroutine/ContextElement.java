/*
 * Base for a context element that is itself a one-entry context. It stores its key, folds by
 * applying the operation once to itself, and passes lookup, removal and combining to helper
 * methods. Subclasses supply the key through the constructor, and plus rejects a null argument
 * before combining.
 */
package app.coroutine;

import alarm.AppHelpers;
import util.Helpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements Element {
    public final Key key;

    public ContextElement(Key key) {
        this.key = key;
    }

    @Override // app.coroutine.CoroutineContext
    public final Object fold(Object obj, Function2<Object, Object, Object> operation) {
        // Folding a single element is one call, with the accumulator and this element.
        return operation.invoke(obj, this);
    }

    @Override // app.coroutine.Element
    public Element get(Key key) {
        return AppHelpers.elementFor(this, key);
    }

    @Override // app.coroutine.Element
    public final Key getKey() {
        return this.key;
    }

    @Override // app.coroutine.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return AppHelpers.withoutKey(this, key);
    }

    @Override // app.coroutine.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return Helpers.combineContexts(this, coroutineContext);
    }
}
