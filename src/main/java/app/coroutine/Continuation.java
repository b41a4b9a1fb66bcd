/*
 * Callback that exposes its coroutine context and is resumed with one result value.
 */
package app.coroutine;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
