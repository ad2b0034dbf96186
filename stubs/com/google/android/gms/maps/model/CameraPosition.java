// Stand-in for the Google Maps SDK's CameraPosition (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps.model;

/** Where the camera looks: target and zoom (tilt and bearing are kept but not drawn). */
public final class CameraPosition {
    /**
     * equals and hashCode are by identity here, while the SDK's CameraPosition compares fields.
     */
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
