package androidx.compose.ui.platform;

/** A composable lambda's body; invoke() runs it. */
public final class ComposableLambda {
    public final Runnable body;

    public ComposableLambda(Runnable body) {
        this.body = body;
    }

    public void invoke() {
        body.run();
    }
}
