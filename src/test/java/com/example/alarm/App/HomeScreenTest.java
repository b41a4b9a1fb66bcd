/*
 * Robolectric tests that drive MainActivity as a user would. Tapping each home button must start
 * the expected activity, and the tab buttons must swap the fragment held in fragment_container.
 * Intents that carry a "fromService" extra must choose the Timer or Stopwatch tab. The compass
 * must turn sensor readings into a heading text and a dial rotation. Each test first runs
 * Device.setUp. The shared open helper clicks a view, checks which activity was started, then
 * builds that activity from the same intent and drains the main looper, so each returned screen is
 * already set up.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.Other.Compass.CompassActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitConverterActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Fragment.AlarmFragment;
import com.tapovan.alarm.clock.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.clock.ui.StopwatchFragment;
import timer.TimerFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runs before every test, so each MainActivity built here starts with the fake media info and
     * the camera that Device provides.
     */
    @org.junit.Before
    public void setUp() {
        Device.setUp();
    }

    /** Taps the view and opens the screen it starts. */
    private static Activity open(MainActivity home, int button, Class<? extends Activity> expected) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the screen from the intent the click produced hands it the same extras the real
        // start would carry. Idling the main looper afterwards runs any work the screen posted
        // while starting, so its views are filled before the caller reads them.
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void everyScreenOpensFromTheHomeScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen must already show a fragment before any tab is tapped.
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        open(home, R.id.add_alarm_btn, AddAlarmActivity.class);
        open(home, R.id.world_clock_btn, WorldClockActivity.class);
        open(home, R.id.converter_btn, UnitConverterActivity.class);
        Activity compass = open(home, R.id.compass_btn, CompassActivity.class);
        // No sensors are added to the SensorManager in this test, which is what leaves the compass
        // text empty.
        assertEquals("", ((TextView) compass.findViewById(R.id.heading_text)).getText().toString()); // no sensors: no heading
        open(home, R.id.settings_btn, SettingActivity.class);

        // Each tab click replaces the fragment in the same container, so the container is checked
        // again after every click rather than once at the end.
        home.findViewById(R.id.timer_tab).performClick();
        assertEquals(TimerFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        home.findViewById(R.id.stopwatch_tab).performClick();
        assertEquals(StopwatchFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        home.findViewById(R.id.alarm_tab).performClick();
        assertEquals(AlarmFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    @Test
    public void aServiceNotificationOpensItsTab() {
        // "fromService" names the service the notification came from, and "timer_position" picks
        // the timer. Here it is 3.
        Intent fromTimer = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("fromService", "TimerService").putExtra("timer_position", 3);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, fromTimer).setup().get();
        assertEquals(TimerFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        // selectedId is static, so the position from the intent stays visible on the class after
        // the fragment has been created.
        assertEquals(3, TimerFragment.selectedId);

        // onNewIntent is called directly on the running activity, which covers a notification
        // tapped while the home screen is already open: the tab changes without a new activity
        // being built.
        home.onNewIntent(new Intent(home, MainActivity.class).putExtra("fromService", "StopwatchService"));
        assertEquals(StopwatchFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    @Test
    public void theCompassShowsWhichWayThePhonePoints() {
        // Both sensors are registered before MainActivity and the compass are built, so the
        // compass finds them when it starts and its listeners receive the events sent below.
        SensorManager sensorManager = (SensorManager) androidx.test.core.app.ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity compass = open(home, R.id.compass_btn, CompassActivity.class);
        TextView heading = compass.findViewById(R.id.heading_text);

        // lying flat, its top pointing east: north is to its left
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.81f}).build());
        // The horizontal part of the field is (-20, 0): it points toward the device's left edge,
        // so north lies to the left and the top of the device points to 90°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {-20, 0, -40}).build());
        assertEquals("90°", heading.getText().toString());
        // The dial is turned by minus the heading, which here is -90°, so the dial's north mark
        // swings left to meet real north.
        assertEquals(-90f, compass.findViewById(R.id.compass_dial).getRotation(), 0.01f);

        // its top pointing south-west: north is behind it to the right
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {14.1f, -14.1f, -40}).build());
        // Only the magnetic reading changes, and the accelerometer keeps its last value. The
        // horizontal field (14.1, -14.1) points right and toward the bottom edge, so north is
        // behind and to the right, which gives a heading of 225° and a dial rotation of -225°.
        assertEquals("225°", heading.getText().toString());
        assertEquals(-225f, compass.findViewById(R.id.compass_dial).getRotation(), 0.01f);
    }
}
