package app.clock.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;
import kotlin.text.StringsKt;

// Shows the current time of a time zone in a view and re-posts itself every second
public final class ClockTicker implements Runnable {
    public final String timeZoneId;
    public final TextView view;
    public final Handler handler;

    public final int mode;

    /**
     * mode only selects a branch in run(); both branches format and re-post the same way.
     */
    public ClockTicker(String timeZoneId, TextView view, Handler handler, int mode) {
        this.mode = mode;

        this.timeZoneId = timeZoneId;
        this.view = view;
        this.handler = handler;
    }

    public void run() {
        // The row of a screen that is gone stops ticking and lets go of its view.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
            return;
        }
        switch (this.mode) {
            case 0:
            default:
                // "hh:mm:ss a" gives text such as "09:05:07 PM". The two-digit fields start at 0,
                // 3 and 6, and the marker starts at index 9.
                String time = DateFormat.format("hh:mm:ss a", Calendar.getInstance(TimeZone.getTimeZone(this.timeZoneId))).toString();
                // 11 is the length of that shape. Shorter text leaves the view unchanged, but the
                // tick still re-posts.
                if (time.length() >= 8 + 3) {
                    // A field that does not parse as an integer shows as 00, and only two marker
                    // characters are kept. For example, "09:05:07 PM" gives 9, 5, 7 and "PM" and
                    // prints as "09:05:07 PM".
                    String str = String.format("%02d:%02d:%02d %s",
                            StringsKt.toIntOrNull(StringsKt.trim(time.substring(0, 2)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time.substring(0, 2)).toString()) : 0,
                            StringsKt.toIntOrNull(StringsKt.trim(time.substring(3, 5)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time.substring(3, 5)).toString()) : 0,
                            StringsKt.toIntOrNull(StringsKt.trim(time.substring(6, 8)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time.substring(6, 8)).toString()) : 0,
                            StringsKt.trim(time.substring(9, 11)).toString()
                    );

                    this.view.setText(str);
                }

                // Re-posts while its screen lives, so the tick runs until its callbacks are removed
                // from this handler or the screen is destroyed. Each delay counts from the end of the previous run, so drift is
                // not corrected.
                this.handler.postDelayed(this, 1000L);
                break;
            case 1:
                // Same formatting and re-posting as mode 0.
                String time2 = DateFormat.format("hh:mm:ss a", Calendar.getInstance(TimeZone.getTimeZone(this.timeZoneId))).toString();
                if (time2.length() >= 8 + 3) {
                    String str = String.format("%02d:%02d:%02d %s",
                            StringsKt.toIntOrNull(StringsKt.trim(time2.substring(0, 2)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time2.substring(0, 2)).toString()) : 0,
                            StringsKt.toIntOrNull(StringsKt.trim(time2.substring(3, 5)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time2.substring(3, 5)).toString()) : 0,
                            StringsKt.toIntOrNull(StringsKt.trim(time2.substring(6, 8)).toString()) != null ? StringsKt.toIntOrNull(StringsKt.trim(time2.substring(6, 8)).toString()) : 0,
                            StringsKt.trim(time2.substring(9, 11)).toString()
                    );

                    this.view.setText(str);
                }

                this.handler.postDelayed(this, 1000L);
                break;
        }

    }
}
