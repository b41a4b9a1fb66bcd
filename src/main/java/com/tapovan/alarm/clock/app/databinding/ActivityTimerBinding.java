/*
 * Inflates the time's-up screen's layout and looks up its child views once, so callers reach them
 * as final fields instead of searching the view tree. The constructor is private, so the static
 * factory is the only way to build one.
 */
package com.tapovan.alarm.clock.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapovan.alarm.clock.app.R;

/** The views of activity_timer, the time's-up screen. */
public final class ActivityTimerBinding {
    public final LinearLayout root;
    public final TextView timeText;
    public final TextView labelText;
    public final TextView dismissBtn;

    private ActivityTimerBinding(View root) {
        this.root = (LinearLayout) root;
        // The field names differ from the ids: timeText holds overtime_text and labelText holds
        // timer_end_text.
        this.timeText = root.findViewById(R.id.overtime_text);
        this.labelText = root.findViewById(R.id.timer_end_text);
        this.dismissBtn = root.findViewById(R.id.dismiss_btn);
    }

    public static ActivityTimerBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout comes back unattached.
        return new ActivityTimerBinding(inflater.inflate(R.layout.activity_timer, null, false));
    }
}
