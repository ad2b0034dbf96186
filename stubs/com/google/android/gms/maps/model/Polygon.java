// Stand-in for the Google Maps SDK's Polygon (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A filled ring kept by the stand-in map; every change asks the map to redraw. */
public final class Polygon {
    private final ShapeHost host;
    private List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public Polygon(ShapeHost host, PolygonOptions options) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        host.shapeChanged();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        host.shapeChanged();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        host.shapeChanged();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        host.shapeChanged();
    }

    public void remove() {
        host.shapeRemoved(this);
    }
}
