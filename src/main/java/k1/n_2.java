package k1;

import android.content.Context;

import notification.NotificationBuilder;

/** NotificationCompat.Builder under its shrunk name; b(text) cuts a text to the length a notification shows. */
public final class n_2 extends NotificationBuilder {
    public n_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }
}
