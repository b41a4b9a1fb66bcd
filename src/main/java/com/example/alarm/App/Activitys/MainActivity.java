package com.example.alarm.App.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.alarm.App.Activitys.Other.Compass.CompassActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitConverterActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Fragment.AlarmFragment;
import com.tapovan.alarm.clock.app.R;

import app.clock.ui.StopwatchFragment;
import timer.TimerFragment;

/**
 * The home screen: the alarm list, timer and stopwatch tabs, and the way to the world clock, the
 * unit converter, the compass and the settings. A notification of the timer or the stopwatch opens
 * it on that tab (extra fromService; a timer's id in timer_position).
 */
public final class MainActivity extends BaseActivity {
    /** Where the start-up request goes: a setting (system property alarm.baseUrl), this machine by default. */
    public static String BASE_URL = System.getProperty("alarm.baseUrl", "http://localhost:8765/app_start?package_name=");
    public static boolean isActive;
    /** The row of the alarm list that offers "turn back on", -1 for none. */
    public static int turnBackOnPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.alarm_tab).setOnClickListener(view -> show(new AlarmFragment()));
        findViewById(R.id.timer_tab).setOnClickListener(view -> show(new TimerFragment()));
        findViewById(R.id.stopwatch_tab).setOnClickListener(view -> show(new StopwatchFragment()));
        findViewById(R.id.world_clock_btn).setOnClickListener(view -> startActivity(new Intent(this, WorldClockActivity.class)));
        findViewById(R.id.converter_btn).setOnClickListener(view -> startActivity(new Intent(this, UnitConverterActivity.class)));
        findViewById(R.id.compass_btn).setOnClickListener(view -> startActivity(new Intent(this, CompassActivity.class)));
        findViewById(R.id.settings_btn).setOnClickListener(view -> startActivity(new Intent(this, SettingActivity.class)));
        if (savedInstanceState == null) {
            openTab(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openTab(intent);
    }

    /** The tab that the intent's fromService names, the alarm list otherwise. */
    private void openTab(Intent intent) {
        String fromService = intent.getStringExtra("fromService");
        if ("TimerService".equals(fromService)) {
            TimerFragment.selectedId = intent.getIntExtra("timer_position", 0);
            show(new TimerFragment());
        } else if ("StopwatchService".equals(fromService)) {
            show(new StopwatchFragment());
        } else {
            show(new AlarmFragment());
        }
    }

    private void show(Fragment tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tab).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }
}
