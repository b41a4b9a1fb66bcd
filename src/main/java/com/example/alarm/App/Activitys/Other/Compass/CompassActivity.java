package com.example.alarm.App.Activitys.Other.Compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.example.alarm.App.Activitys.BaseActivity;
import com.tapovan.alarm.clock.app.R;

import app.alarm.listener.DialogClickListener;

/**
 * The compass screen: while it is shown it reads the accelerometer and the magnetic-field sensor,
 * shows the heading in whole degrees clockwise from north and turns the dial so that its mark points
 * north. Without those sensors it shows no heading.
 */
public final class CompassActivity extends BaseActivity implements SensorEventListener {
    private SensorManager sensors;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        findViewById(R.id.back_btn).setOnClickListener(new DialogClickListener(this, 1));
        sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null && magnetic != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensors.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] reading = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic;
        System.arraycopy(event.values, 0, reading, 0, 3);
        float[] rotation = new float[9];
        // false until both sensors have given a reading
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            double azimuth = Math.toDegrees(SensorManager.getOrientation(rotation, new float[3])[0]);
            long heading = (Math.round(azimuth) + 360) % 360;
            ((TextView) findViewById(R.id.heading_text)).setText(heading + "°");
            findViewById(R.id.compass_dial).setRotation(-heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
