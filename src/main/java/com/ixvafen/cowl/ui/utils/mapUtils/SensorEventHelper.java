/*
 * Turns an AMap marker to follow the device heading read from the orientation sensor. The owner
 * builds it with a context, hands over the marker with setCurrentMarker, and pairs
 * registerSensorListener with unRegisterSensorListener. Between those calls, onSensorChanged
 * filters each reading by time and by angle before rotating the marker. The last applied angle and
 * its time are the only state kept from one event to the next.
 */
package com.ixvafen.cowl.ui.utils.mapUtils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * Follows the phone's heading from the orientation sensor for the "my location" marker.
 * Changes under 3 degrees and readings closer than 100 ms apart are ignored.
 */
public class SensorEventHelper implements SensorEventListener {

    private static final int TIME_SENSOR = 100;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Time of the last reading that turned the marker; it starts at 0, so the first reading always
     * passes the time check.
     */
    private long lastTime = 0;
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            // Null when the device has no such sensor; registering and unregistering then do
            // nothing.
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only readings that rotated the marker reset lastTime, so a reading dropped by the angle
        // check does not start a new 100 ms wait.
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Brings the azimuth into the range 0 to 360: -30 gives 330, and 370 gives 10.
            float x = event.values[0] % 360;
            if (x < 0) {
                x += 360;
            }
            // This is a plain difference of the two values, so headings of 359 and 1 count as 358
            // degrees apart.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            mAngle = x;
            if (mMarker != null) {
                // The marker turns opposite to the heading: a heading of 90 gives a rotate angle
                // of 270.
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
