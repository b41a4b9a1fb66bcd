package app.callbacks;

/** The snapshot whose changes were applied. */
public final class Subscription {
}
