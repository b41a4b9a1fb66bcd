/*
 * Wraps the platform predictive-back API: callers fetch an activity's back dispatcher, register a
 * BackPressHandler on it at overlay priority, and later pass the returned callback back to
 * unregister it. Dispatcher and callback are typed as Object, so each method casts them and throws
 * ClassCastException for other types. A null handler is rejected before anything is registered.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackUtils {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackPressHandler callback) {
        Objects.requireNonNull(callback);
        BackInvokedWrapper wrapper = new BackInvokedWrapper(callback);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, wrapper);
        // The dispatcher holds the wrapper, not the handler, so this returned object is the one
        // unregisterBackCallback needs.
        return wrapper;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = (OnBackInvokedCallback) callback;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
