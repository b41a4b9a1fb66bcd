package com.example.alarm.App.Activitys.StartingActivity;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;
import app.image.AppUtils;

/** First-run step: asks to display over other apps, so that a ringing alarm shows on top. */
public final class PermissionActivity extends BaseActivity {

    /** Opens the system screen for the overlay permission; back from it, the first run goes on once it is granted. */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (Settings.canDrawOverlays(this)) {
            AppUtils.startNextScreen(this);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ((TextView) findViewById(R.id.permission_title)).setText(R.string.display_over_other_apps);
        ((TextView) findViewById(R.id.permission_text)).setText(R.string.allow_display_over_other_apps);
        findViewById(R.id.allow_btn).setOnClickListener(new DialogClickListener(this, 7));
    }
}
