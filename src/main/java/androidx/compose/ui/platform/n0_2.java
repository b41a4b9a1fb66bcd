package androidx.compose.ui.platform;

/** A view that composed content holds inside it. */
public final class n0_2 {
    public final android.view.View view;

    public n0_2(android.view.View view) {
        this.view = view;
    }
}
