package com.example.alarm.App.Activitys.StartingActivity;

import android.os.Bundle;

import com.example.alarm.App.Activitys.BaseActivity;

import app.image.AppUtils;

/** The launcher: opens the first step of the first run that is not done yet, or the home screen. */
public final class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.startNextScreen(this);
    }
}
