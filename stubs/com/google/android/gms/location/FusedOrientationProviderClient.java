// Stand-in for Play services fused orientation (com.google.android.gms.location.FusedOrientationProviderClient): hands requests on to the platform rotation vector sensor through SensorManager.
package com.google.android.gms.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Unlike the real client, orientation here comes from the platform rotation vector sensor alone,
 * and a device without one fails the request at once.
 */
public class FusedOrientationProviderClient {
    private static final Map<DeviceOrientationListener, SensorEventListener> listeners = new HashMap<>();

    private final SensorManager sensorManager;

    FusedOrientationProviderClient(Context context) {
        this.sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public Task<Void> requestOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            return Tasks.forException(new IllegalStateException("No rotation vector sensor"));
        }
        SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] quaternion = new float[4];
                SensorManager.getQuaternionFromVector(quaternion, event.values);
                float[] matrix = new float[9];
                SensorManager.getRotationMatrixFromVector(matrix, event.values);
                float[] angles = new float[3];
                SensorManager.getOrientation(matrix, angles);
                float heading = (float) ((Math.toDegrees(angles[0]) + 360.0) % 360.0);
                // getQuaternionFromVector gives w, x, y, z; the attitude is x, y, z, w.
                float[] attitude = {quaternion[1], quaternion[2], quaternion[3], quaternion[0]};
                float error = event.values.length > 4 && event.values[4] >= 0 ? (float) Math.toDegrees(event.values[4]) : 180f;
                DeviceOrientation orientation = new DeviceOrientation(attitude, heading, error, event.timestamp);
                executor.execute(() -> listener.onDeviceOrientationChanged(orientation));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        synchronized (listeners) {
            SensorEventListener previous = listeners.remove(listener);
            if (previous != null) {
                sensorManager.unregisterListener(previous);
            }
            sensorManager.registerListener(sensorListener, sensor, (int) Math.min(Integer.MAX_VALUE, request.getSamplingPeriodMicros()));
            listeners.put(listener, sensorListener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeOrientationUpdates(DeviceOrientationListener listener) {
        SensorEventListener sensorListener;
        synchronized (listeners) {
            sensorListener = listeners.remove(listener);
        }
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        return Tasks.forResult(null);
    }
}
