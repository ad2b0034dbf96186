// Stand-in for the Google Maps SDK's Polyline (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line kept by the stand-in map; every change asks the map to redraw. */
public final class Polyline {
    private final ShapeHost host;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean clickable;
    private Object tag;

    public Polyline(ShapeHost host, PolylineOptions options) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.clickable = options.clickable;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        host.shapeChanged();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        host.shapeChanged();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        host.shapeChanged();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        host.shapeRemoved(this);
    }
}
