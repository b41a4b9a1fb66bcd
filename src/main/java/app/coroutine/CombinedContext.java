/*
 * Joins two contexts into one; lookups try right before left.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/** A context of two parts; an element of the right part hides one of the left under the same key. */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext right;

    public CombinedContext(CoroutineContext left, CoroutineContext right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public Object fold(Object initial, Function2<Object, Object, Object> operation) {
        // Left is folded first and its result seeds the right fold, so elements are visited left
        // to right.
        return right.fold(left.fold(initial, operation), operation);
    }

    @Override
    public Element get(Key key) {
        Element element = right.get(key);
        return element != null ? element : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        // The key is removed from both sides; an empty side drops out so no empty part stays
        // wrapped.
        CoroutineContext newLeft = left.minusKey(key);
        CoroutineContext newRight = right.minusKey(key);
        if (newRight == EmptyCoroutineContext.INSTANCE) {
            return newLeft;
        }
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return newRight;
        }
        return new CombinedContext(newLeft, newRight);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding the empty context returns this; anything else nests this as the new left, leaving
        // repeated keys for get to resolve.
        return context == EmptyCoroutineContext.INSTANCE ? this : new CombinedContext(this, context);
    }
}
