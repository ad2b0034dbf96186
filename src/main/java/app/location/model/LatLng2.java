/*
 * Geographic point in degrees; the constructor rejects latitudes outside [-90, 90] and longitudes
 * outside [-180, 180]. distanceTo asks Android's Location for the ground distance in meters.
 * destination projects a new point along a great circle. toTile turns the point into a
 * whole-degree LatLngTile with hemisphere flags.
 */
package app.location.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LatLng2 implements Parcelable {
    public static final Parcelable.Creator<LatLng2> CREATOR = new IdParcelCreator(6);
    public final double latitude;
    public final double longitude;

    static {
        RangesKt.rangeTo(-90.0d, 90.0d);
        RangesKt.rangeTo(-180.0d, 180.0d);
    }

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The tests are written as negated comparisons, so a NaN coordinate, which fails every
        // comparison, is rejected as well.
        if (!(latitude >= -90.0d) || !(latitude <= 90.0d)) {
            String message = "Latitude (" + latitude + ") has to be between -90.0 and 90.0";
            throw new IllegalArgumentException(message.toString());
        }
        if (!(longitude >= -180.0d) || !(longitude <= 180.0d)) {
            String message = "Longitude (" + longitude + ") has to be between -180.0 and 180.0";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public final double distanceTo(LatLng2 latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // Location.distanceBetween writes the distance in meters into the first slot of this
        // array; the float is widened to double on return.
        float[] results = {0.0f};
        Location.distanceBetween(this.latitude, this.longitude, latLng.latitude, latLng.longitude, results);
        return results[0];
    }

    /** Point reached from here after {@code distance} meters on the given bearing in degrees. */
    public final LatLng2 destination(double distance, double bearing) {
        double radians = Math.toRadians(this.latitude);
        double radians2 = Math.toRadians(this.longitude);
        double radians3 = Math.toRadians(bearing);
        // Dividing by the Earth's mean radius of 6,371 km gives the angular distance in radians;
        // for example, 6,371 m becomes 0.001 rad.
        double angularDistance = distance / 6.371E06d;
        double d4 = Math.cos(angularDistance) * Math.sin(radians);
        double d5 = Math.sin(angularDistance) * Math.cos(radians);
        double asin = Math.asin((Math.cos(radians3) * d5) + d4);
        double d6 = Math.sin(angularDistance) * Math.sin(radians3);
        // atan2 gives the change in longitude, which is added to the start longitude. The sum may
        // leave [-180, 180] until it is wrapped below.
        double atan2 = Math.atan2(Math.cos(radians) * d6, Math.cos(angularDistance) - (Math.sin(asin) * Math.sin(radians))) + radians2;
        double degrees = Math.toDegrees(asin);
        double degrees2 = Math.toDegrees(atan2);
        double d3 = 180;
        // A latitude beyond a pole is mirrored back and its longitude is moved to the opposite
        // meridian.
        if (degrees > 90.0d) {
            degrees = d3 - degrees;
            degrees2 += d3;
        } else if (degrees < -90.0d) {
            degrees = -180 - degrees;
            degrees2 += d3;
        }
        // (lon + 540) % 360 - 180 wraps the longitude into [-180, 180). For example, 190 gives 730
        // % 360 - 180 = -170, and -190 gives 350 - 180 = 170.
        return new LatLng2(degrees, ((degrees2 + 540) % 360) - 180);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final LatLngTile toTile() {
        double latitude = this.latitude;
        // Zero counts as north and east, so points on the equator or prime meridian get the
        // positive flags.
        boolean isNorth = latitude >= 0.0d;
        double longitude = this.longitude;
        boolean isEast = longitude >= 0.0d;
        // Casting truncates toward zero, so a northern latitude of 51.7 becomes tile 51.
        int tileLatitude = (int) latitude;
        if (!(latitude >= 0.0d)) {
            // South of the equator the index is the truncated magnitude plus one: -33.2 gives 34,
            // and -90.0 gives 91, which is out of range and becomes 0.
            int southLatitude = (-tileLatitude) + 1;
            tileLatitude = southLatitude > 90 ? 0 : southLatitude;
        }
        int tileLongitude = 0;
        if (longitude >= 0.0d) {
            tileLongitude = (int) longitude;
        } else {
            // West of Greenwich the same plus-one rule applies. -0.5 gives 1 and -122.4 gives 123,
            // while -180.0 gives 181 and leaves tileLongitude at 0.
            int westLongitude = (-((int) longitude)) + 1;
            if (westLongitude <= 180) {
                tileLongitude = westLongitude;
            }
        }
        return new LatLngTile(tileLatitude, tileLongitude, isNorth, isEast);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LatLng2)) {
                return false;
            }
            LatLng2 latLng2 = (LatLng2) obj;
            if (Double.compare(this.latitude, latLng2.latitude) != 0 || Double.compare(this.longitude, latLng2.longitude) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public final String toString() {
        return "MLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
