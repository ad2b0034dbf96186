package app.location.model;

import app.core6.TypedHelper;

import coordinates.CoordinateFormatter;

/**
 * How a point is written as text. Default is plain decimal degrees (the merged helper's kind 28),
 * the form the coordinates dialog shows and reads back.
 */
public enum CoordinateFormat {
    /**
     * Built once when the enum loads, so every caller of Default shares this one formatter
     * instance.
     */
    Default(new TypedHelper(28));

    public final CoordinateFormatter formatter;

    CoordinateFormat(CoordinateFormatter formatter) {
        this.formatter = formatter;
    }

    public final LatLng3 format(LatLng2 point) {
        return formatter.format(point);
    }
}
