/*
 * Undoes one CallbacksRegistration: dispose() asks the registration's own context to unregister
 * its callbacks, so the pair must be the one that registered them.
 */
package androidx.compose.ui.platform;

/** Undoes a configuration-following effect: unregisters its callbacks. */
public final class CallbacksDisposable {
    public final CallbacksRegistration registration;

    public CallbacksDisposable(CallbacksRegistration registration) {
        this.registration = registration;
    }

    public void dispose() {
        registration.context.unregisterComponentCallbacks(registration.callbacks);
    }
}
