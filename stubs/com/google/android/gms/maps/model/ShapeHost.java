// Part of the Google Maps SDK stand-in (no counterpart in the SDK): how a marker, polyline or polygon
// tells the map that holds it to redraw or forget it.
package com.google.android.gms.maps.model;

public interface ShapeHost {
    void shapeChanged();

    void shapeRemoved(Object shape);
}
