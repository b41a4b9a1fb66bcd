package androidx.compose.ui.platform;

/** A composable lambda's body; a() runs it. */
public final class a_2 {
    public final Runnable body;

    public a_2(Runnable body) {
        this.body = body;
    }

    public void a() {
        body.run();
    }
}
