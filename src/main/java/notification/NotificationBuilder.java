package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * AndroidX's NotificationCompat.Builder under the shrunk names the services use: e title, f text,
 * g content intent, b actions, o the notification whose icon is the small icon, h priority,
 * j silent, m visibility, c(flag) to set a flag and a() to build.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    /** Holds the small icon until a() builds the notification. */
    public final Notification o = new Notification();
    private CharSequence title;
    private CharSequence text;
    private PendingIntent contentIntent;
    private int priority;
    private boolean silent;
    private int visibility;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public CharSequence getE() {
        return title;
    }

    public void setE(CharSequence title) {
        this.title = title;
        setContentTitle(title);
    }

    public CharSequence getF() {
        return text;
    }

    public void setF(CharSequence text) {
        this.text = text;
        setContentText(text);
    }

    public PendingIntent getG() {
        return contentIntent;
    }

    public void setG(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        setContentIntent(contentIntent);
    }

    public ArrayList<NotificationCompat.Action> getB() {
        return mActions;
    }

    public Notification getO() {
        return o;
    }

    public int getH() {
        return priority;
    }

    public void setH(int priority) {
        this.priority = priority;
        setPriority(priority);
    }

    public boolean getJ() {
        return silent;
    }

    public void setJ(boolean silent) {
        this.silent = silent;
        setSilent(silent);
    }

    public int getM() {
        return visibility;
    }

    public void setM(int visibility) {
        this.visibility = visibility;
        setVisibility(visibility);
    }

    /** Sets one of the notification flags: only alert once, ongoing or auto cancel. */
    public void c(int flag) {
        if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(true);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(true);
        } else if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(true);
        } else {
            throw new IllegalArgumentException("Unknown notification flag " + flag);
        }
    }

    public Notification a() {
        setSmallIcon(o.icon);
        return build();
    }
}
