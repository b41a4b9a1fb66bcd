package com.example.alarm.App.Activitys.StartingActivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;
import app.image.AppUtils;

/** First-run step: asks to leave the app out of battery optimization, so that alarms and timers run on time. */
public final class Permission2Activity extends BaseActivity {

    /** Opens the system's battery-optimization request; back from it, the first run goes on once the app is exempt. */
    public final ActivityResultLauncher batteryOptimizationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (AppUtils.isBatteryOptimizationIgnored(this)) {
            AppUtils.startNextScreen(this);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ((TextView) findViewById(R.id.permission_title)).setText(R.string.battery_optimization);
        ((TextView) findViewById(R.id.permission_text)).setText(R.string.battery_optimization_text);
        findViewById(R.id.allow_btn).setOnClickListener(new DialogClickListener(this, 5));
    }
}
