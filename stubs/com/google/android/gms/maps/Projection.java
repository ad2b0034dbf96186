// Stand-in for the Google Maps SDK's Projection (the SDK needs Play services, which this build lacks):
// plain Web Mercator around the camera target at the view's centre, 256 dp per world at zoom 0.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    private double scale() {
        return 256.0 * density * Math.pow(2, camera.zoom);
    }

    /**
     * Tilt and bearing are ignored here, unlike the SDK, whose projection follows them.
     */
    public Point toScreenLocation(LatLng latLng) {
        double s = scale();
        double x = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * s + width / 2.0;
        double y = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * s + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        double x = worldX(camera.target.longitude) + (point.x - width / 2.0) / s;
        double y = worldY(camera.target.latitude) + (point.y - height / 2.0) / s;
        return fromWorld(x, Math.max(0, Math.min(1, y)));
    }

    float[] toScreen(LatLng latLng) {
        double s = scale();
        return new float[]{(float) ((worldX(latLng.longitude) - worldX(camera.target.longitude)) * s + width / 2.0),
                (float) ((worldY(latLng.latitude) - worldY(camera.target.latitude)) * s + height / 2.0)};
    }
}
