package com.example.alarm.App.Activitys.Other.Compass;

import android.os.Bundle;
import android.widget.TextView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;

/** The compass screen; the app gives it only its title and a way back. */
public final class CompassActivity extends BaseActivity {
    public static int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.compass);
        findViewById(R.id.back_btn).setOnClickListener(new DialogClickListener(this, 1));
    }
}
