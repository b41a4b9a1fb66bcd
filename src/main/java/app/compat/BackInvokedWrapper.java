package app.compat;

import android.window.OnBackInvokedCallback;

/** The callback that BackCallbackUtils registers: a back gesture goes to the handler. */
public final class BackInvokedWrapper implements OnBackInvokedCallback {
    private final BackPressHandler handler;

    public BackInvokedWrapper(BackPressHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackPressed();
    }
}
