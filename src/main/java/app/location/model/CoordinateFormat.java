package app.location.model;

import maps.internal.listeners.LocationUtils;

/**
 * How a point is written as text. Default is plain decimal degrees, the form the coordinates dialog
 * shows and reads back.
 */
public enum CoordinateFormat {
    Default;

    public final LatLng3 format(LatLng2 point) {
        return new LatLng3(LocationUtils.formatCoordinate(point.latitude), LocationUtils.formatCoordinate(point.longitude));
    }
}
