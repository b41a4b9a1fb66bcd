package androidx.compose.ui.platform;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a foreground service (AndroidX's ContextCompat.startForegroundService), under its shrunk names. */
public final class j_2 {
    private j_2() {
    }

    public static void n(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void k(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
