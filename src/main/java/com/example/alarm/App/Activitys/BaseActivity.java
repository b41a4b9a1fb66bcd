package com.example.alarm.App.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;

import app.image.AppUtils;

/** The base of every screen. It shows the screen in the app's chosen language. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A selection that a dialog left without confirming it does not outlive its screen.
        LanguageActivity.selectedPosition = LanguageActivity.currentLanguage;
        AppUtils.applySavedLanguage(this);
    }
}
