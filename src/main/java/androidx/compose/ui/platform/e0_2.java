package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function1;

/** The accessibility delegate of a compose view: d the view, F what to do when a watched scroll changes. */
public class e0_2 {
    public static final int[] G = new int[0];
    public final AndroidComposeView d;
    public final Function1<Object, Object> F;

    public e0_2(AndroidComposeView view, Function1<Object, Object> onScrollChanged) {
        this.d = view;
        this.F = onScrollChanged;
    }
}
