// Stand-in for the Google Maps SDK's Marker (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps.model;

/** A marker kept by the stand-in map; every change asks the map to redraw. */
public final class Marker {
    private final ShapeHost host;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean visible;
    private String title;
    private Object tag;
    public final float anchorU, anchorV;
    public final float zIndex;

    public Marker(ShapeHost host, MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position in marker options");
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.visible = options.visible;
        this.title = options.title;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.zIndex = options.zIndex;
    }

    /** The SDK marker's binder (R8-inlined callers reach it directly); this stand-in has none. */
    public Object delegate;

    /** Keeps the position the SDK marker caches after moving it through its binder. */
    public void setStoredPosition(LatLng position) {
        this.position = position;
        host.shapeChanged();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        host.shapeChanged();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.shapeChanged();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.shapeChanged();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
