package app.coroutine;

/** The key of a coroutine context element. */
public interface Key {
}
