package app.coroutine2;

/** The key of a coroutine context element. */
public interface Key {
}
