package com.example.alarm.App.Activitys;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;

import app.image.AppUtils;

/**
 * The base of every screen. It shows the screen in the app's chosen language; a() is the back
 * dispatcher (a().b() goes back), s(...) registers for an activity result and gives its launcher.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A selection that a dialog left without confirming it does not outlive its screen.
        LanguageActivity.selectedPosition = LanguageActivity.currentLanguage;
        AppUtils.applySavedLanguage(this);
    }

    public final BackNavigator a() {
        return new BackNavigator(getOnBackPressedDispatcher());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ActivityResultLauncher s(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }
}
