// Stand-in for the Google Maps SDK's Circle (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps.model;

/** A circle (centre and radius in metres) kept by the stand-in map; every change asks the map to redraw. */
public final class Circle {
    private final ShapeHost host;
    private LatLng center;
    private double radius;
    private int strokeColor;
    private int fillColor;
    private float strokeWidth;

    public Circle(ShapeHost host, CircleOptions options) {
        if (options.center == null) throw new IllegalArgumentException("no center in circle options");
        this.host = host;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
        this.strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        if (center == null) throw new IllegalArgumentException("center cannot be null");
        this.center = center;
        host.shapeChanged();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        host.shapeChanged();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        host.shapeRemoved(this);
    }
}
