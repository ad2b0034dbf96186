// Stand-in for Play services fused orientation (com.google.android.gms.location.DeviceOrientationListener): receives the orientations the stand-in client derives from the platform rotation vector sensor.
package com.google.android.gms.location;

public interface DeviceOrientationListener {
    void onDeviceOrientationChanged(DeviceOrientation orientation);
}
