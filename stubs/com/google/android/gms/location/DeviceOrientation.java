// Stand-in for Play services fused orientation (com.google.android.gms.location.DeviceOrientation): attitude quaternion and heading taken from the platform rotation vector sensor.
package com.google.android.gms.location;

public final class DeviceOrientation {
    private final float[] attitude;
    private final float headingDegrees;
    private final float headingErrorDegrees;
    private final long elapsedRealtimeNs;

    DeviceOrientation(float[] attitude, float headingDegrees, float headingErrorDegrees, long elapsedRealtimeNs) {
        this.attitude = attitude;
        this.headingDegrees = headingDegrees;
        this.headingErrorDegrees = headingErrorDegrees;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
    }

    /** Quaternion x, y, z, w of the device in the east-north-up frame. */
    public float[] getAttitude() {
        return attitude.clone();
    }

    /** Heading of the device's y axis in degrees from north, in [0, 360). */
    public float getHeadingDegrees() {
        return headingDegrees;
    }

    public float getHeadingErrorDegrees() {
        return headingErrorDegrees;
    }

    public float getConicalHeadingErrorDegrees() {
        return headingErrorDegrees;
    }

    public long getElapsedRealtimeNs() {
        return elapsedRealtimeNs;
    }
}
