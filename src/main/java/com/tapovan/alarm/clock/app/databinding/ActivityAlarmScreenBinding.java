/*
 * Inflates activity_alarm_screen and looks up each view it needs, failing at once if one is
 * missing. It wraps those views in a PulsatingCloseBinding, then copies that binding's fields into
 * the names the ringing screen reads. Only the private constructor sets the fields, so inflate is
 * the way in.
 */
package com.tapovan.alarm.clock.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.alarm.App.custom_view.CustomCloseAlarmPulsatingButton;
import com.tapovan.alarm.clock.app.R;

import app.binding.PulsatingCloseBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ringing screen's layout, activity_alarm_screen: its views are those of PulsatingCloseBinding,
 * named here as the ringing screen reads them.
 */
public final class ActivityAlarmScreenBinding {
    public final PulsatingCloseBinding views;
    public final LinearLayout root;
    public final TextView alarmTime;
    public final TextView alarmLabel;
    public final TextView snoozeTime;
    public final ImageView addBtn;
    public final ImageView removeBtn;
    public final CustomCloseAlarmPulsatingButton customCloseAlarmPulsatingButton;
    public final RelativeLayout snoozeTextLayout;

    /**
     * closeButton and pulseContainer are cast back to their concrete types; the other fields are
     * copied as they are.
     */
    private ActivityAlarmScreenBinding(PulsatingCloseBinding views) {
        this.views = views;
        this.root = views.headerLayout;
        this.alarmTime = views.captionView;
        this.alarmLabel = views.labelView;
        this.snoozeTime = views.timeText;
        this.addBtn = views.logoView;
        this.removeBtn = views.arrowView;
        this.customCloseAlarmPulsatingButton = (CustomCloseAlarmPulsatingButton) views.closeButton;
        this.snoozeTextLayout = (RelativeLayout) views.pulseContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAlarmScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_alarm_screen, null, false);
        // snooze_layout and alarm_date are looked up and checked too, though no named field here
        // takes them.
        return new ActivityAlarmScreenBinding(new PulsatingCloseBinding((LinearLayout) root, (ImageView) required(root, R.id.add_btn),
                (TextView) required(root, R.id.alarm_label), (TextView) required(root, R.id.alarm_time),
                (CustomCloseAlarmPulsatingButton) required(root, R.id.custom_close_alarm_pulsating_button), (ImageView) required(root, R.id.remove_btn),
                (LinearLayout) required(root, R.id.snooze_layout), (RelativeLayout) required(root, R.id.snooze_text_layout),
                (TextView) required(root, R.id.snooze_time), (TextView) required(root, R.id.alarm_date), 0));
    }

    /**
     * findChildViewById searches only below root. A null result throws a NullPointerException
     * whose message gives the id's resource name, so a layout without add_btn fails when inflated
     * rather than later.
     */
    private static View required(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
