/*
 * Holds a latitude and longitude as plain doubles, built by CLatLngSerializer from a bit mask of
 * decoded fields and compared bit-wise through Double.compare and doubleToLongBits.
 */
package app.measurement.model;

import S8.P;

public final class GeoPoint {
    public static final CLatLngCompanion Companion = new CLatLngCompanion();

    public final double latitude;
    public final double longitude;

    public GeoPoint(int seen, double latitude, double longitude) {
        // Both fields (bits 0 and 1) must have been decoded.
        if (3 != (seen & 3)) {
            P.f(seen, 3, CLatLngSerializer.descriptor);
            // If the preceding call returns, throw null raises a NullPointerException, so a partly
            // decoded point is never constructed.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        GeoPoint geoPoint;
        if (this == obj) {
            return true;
        }
        if (obj instanceof GeoPoint) {
            geoPoint = (GeoPoint) obj;
        } else {
            geoPoint = null;
        }
        if (geoPoint == null) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with hashCode's use of doubleToLongBits.
        if (Double.compare(this.latitude, geoPoint.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, geoPoint.longitude) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public final String toString() {
        return "CLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
