package k1;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** A notification's action button: its title and what a tap sends. */
public final class m_2 extends NotificationCompat.Action {
    public m_2(CharSequence title, PendingIntent intent) {
        super(0, title, intent);
    }
}
