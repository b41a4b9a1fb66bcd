package androidx.compose.ui.platform;

import android.content.ComponentCallbacks;
import android.content.Context;

/** The component callbacks that follow configuration changes for composed content. */
public final class CallbacksRegistration {
    public final Context context;
    public final ComponentCallbacks callbacks;

    public CallbacksRegistration(Context context, ComponentCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }
}
