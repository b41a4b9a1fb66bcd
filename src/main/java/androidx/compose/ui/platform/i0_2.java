package androidx.compose.ui.platform;

/** Undoes a configuration-following effect: unregisters its callbacks. */
public final class i0_2 {
    public final f1_2 registration;

    public i0_2(f1_2 registration) {
        this.registration = registration;
    }

    public void dispose() {
        registration.context.unregisterComponentCallbacks(registration.callbacks);
    }
}
