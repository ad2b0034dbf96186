/*
 * SensorEventListener whose accuracy and reading callbacks both do nothing, so events delivered to
 * it are dropped.
 */
package app.dynamiclink;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class NoOpSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
    }
}
