package app.coroutine;

/** One element of a coroutine context, found under its key. */
public interface Element extends CoroutineContext {
    Key getKey();

    @Override
    Element get(Key key);
}
