/*
 * Shows the privacy policy by filling a shared placeholder layout's title and body with its
 * strings.
 */
package com.example.alarm.App.Activitys.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;

/** The privacy policy's text. */
public final class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.privacy_policy);
        ((TextView) findViewById(R.id.body_text)).setText(R.string.privacy_policy_text);
        // Only the back button gets a listener here; it passes this screen and kind 3 to
        // DialogClickListener.
        findViewById(R.id.back_btn).setOnClickListener(new DialogClickListener(this, 3));
    }
}
