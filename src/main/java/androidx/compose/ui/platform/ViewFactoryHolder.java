package androidx.compose.ui.platform;

/** A view that composed content holds inside it. */
public final class ViewFactoryHolder {
    public final android.view.View view;

    public ViewFactoryHolder(android.view.View view) {
        this.view = view;
    }
}
