package app.state;

/** A value derived from others, read while it is worked out. */
public final class Event {
}
