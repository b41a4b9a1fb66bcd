package app.coroutine2;

import app.core.ComparatorFunction;

/**
 * ContextElement holds one element; EmptyCoroutineContext holds none.
 */
public interface CoroutineContext {
    Object fold(Object obj, ComparatorFunction operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
