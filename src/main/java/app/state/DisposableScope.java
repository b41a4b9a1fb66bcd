package app.state;

/** The scope of an effect that is undone when it leaves. */
public final class DisposableScope {
}
