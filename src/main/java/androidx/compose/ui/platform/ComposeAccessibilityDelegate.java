package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function1;

/** The accessibility delegate of a compose view: the view, and what to do when a watched scroll changes. */
public class ComposeAccessibilityDelegate {
    public final AndroidComposeView view;
    public final Function1<Object, Object> onScrollChanged;

    public ComposeAccessibilityDelegate(AndroidComposeView view, Function1<Object, Object> onScrollChanged) {
        this.view = view;
        this.onScrollChanged = onScrollChanged;
    }
}
