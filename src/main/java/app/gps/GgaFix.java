/*
 * Value object for one fix with position, optional altitude, ellipsoid height and accuracy,
 * optional satellite info, and a timestamp. equals, hashCode and toString all cover the same six
 * fields. The Double fields and satelliteInfo may be null, and equals compares every field
 * null-safely through Intrinsics.areEqual.
 */
package app.gps;

import app.location.model.LatLng2;

import app.location.model.LocationStore;

import kotlin.jvm.internal.Intrinsics;

public final class GgaFix implements LocationEntry {

    public final Double accuracy;

    public final Double altitude;

    public final LatLng2 latLng;

    public final Double heightAboveEllipsoid;

    public final LocationStore satelliteInfo;

    public final long time;

    public GgaFix(LatLng2 latLng, Double altitude, Double heightAboveEllipsoid, Double accuracy, LocationStore satelliteInfo, long time) {
        this.latLng = latLng;
        this.altitude = altitude;
        this.heightAboveEllipsoid = heightAboveEllipsoid;
        this.accuracy = accuracy;
        this.satelliteInfo = satelliteInfo;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GgaFix)) {
            return false;
        }
        GgaFix fix = (GgaFix)other;
        if (!Intrinsics.areEqual(this.latLng, fix.latLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altitude, fix.altitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightAboveEllipsoid, fix.heightAboveEllipsoid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accuracy, fix.accuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satelliteInfo, fix.satelliteInfo)) {
            return false;
        }
        // The time check comes last, so objects differing only by timestamp still pass all the
        // field comparisons before being rejected.
        if (this.time == fix.time) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Builds the hash in the 31-multiplier style over the fields in the order equals checks
        // them. Null Doubles and a null satelliteInfo each count as 0, but latLng is dereferenced
        // directly.
        int i = 0x1f * this.latLng.hashCode();
        Double v1 = this.altitude;
        int hash = v1 == null ? 0 : v1.hashCode();
        i = (i + hash) * 0x1f;
        v1 = this.heightAboveEllipsoid;
        hash = v1 == null ? 0 : v1.hashCode();
        i = (i + hash) * 0x1f;
        v1 = this.accuracy;
        hash = v1 == null ? 0 : v1.hashCode();
        i = 0x1f * (i + hash);
        LocationStore locationStore = this.satelliteInfo;
        i = 0x1f * (i + (locationStore == null ? 0 : locationStore.hashCode()));
        long time = this.time;
        // Folds the 64-bit time into an int by XOR of its high and low halves, as Long.hashCode
        // does; time 0x1_00000002 gives 1 ^ 2 = 3.
        return i + (((int) (time >> 32 ^ time)));
    }

    @Override
    public final String toString() {
        // The toString label and field names differ from the Java field names, so logs show GGA
        // and heightAboveWS84Ellipsoid.
        return "GGA(latLng=" + this.latLng + ", altitude=" + this.altitude + ", heightAboveWS84Ellipsoid=" + this.heightAboveEllipsoid + ", accuracy=" + this.accuracy + ", satelliteInfo=" + this.satelliteInfo + ", time=" + this.time + ')';
    }

}
