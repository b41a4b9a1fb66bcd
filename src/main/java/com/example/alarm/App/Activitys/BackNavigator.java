package com.example.alarm.App.Activitys;

import androidx.activity.OnBackPressedDispatcher;

/** A screen's back dispatcher; b() goes back as the system back button does. */
public final class BackNavigator {
    private final OnBackPressedDispatcher dispatcher;

    public BackNavigator(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void b() {
        dispatcher.onBackPressed();
    }
}
