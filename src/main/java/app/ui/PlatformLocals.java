package app.ui;

import app.text.InputConnectionHost;
import app.text.TextInputSession;
import kotlin.jvm.functions.Function1;

/** How composed content starts text input on its host. */
public final class PlatformLocals {
    public static final Function1<Object, Object> TEXT_INPUT = host -> new TextInputSession((InputConnectionHost) host);

    private PlatformLocals() {
    }
}
