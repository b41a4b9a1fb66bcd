/*
 * Inflates the alarm list tab's layout and resolves its child views once into final fields, so the
 * tab's code never searches the tree again. The constructor is private, so the static factory is
 * the only way to build one.
 */
package com.tapovan.alarm.clock.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tapovan.alarm.clock.app.R;

/** The views of fragment_alarm, the alarm list tab. */
public final class FragmentAlarmBinding {
    public final LinearLayout root;
    public final TextView nextAlarmText;
    public final TextView addAlarmBtn;
    public final LinearLayout emptyLayout;
    public final RecyclerView alarmRv;

    private FragmentAlarmBinding(View root) {
        // The cast throws ClassCastException if fragment_alarm's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        this.nextAlarmText = root.findViewById(R.id.next_alarm_text);
        this.addAlarmBtn = root.findViewById(R.id.add_alarm_btn);
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.alarmRv = root.findViewById(R.id.alarm_rv);
    }

    public static FragmentAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed so the root's layout params are made from it. attachToRoot false
        // leaves adding the view to whoever calls this.
        return new FragmentAlarmBinding(inflater.inflate(R.layout.fragment_alarm, parent, false));
    }
}
