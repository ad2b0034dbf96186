/*
 * Value object for one fix with position, optional speed and direction, and a timestamp, compared
 * field by field with null-safe checks on the objects.
 */
package app.gps;

import app.location.model.LatLng2;

import kotlin.jvm.internal.Intrinsics;

public final class RmcFix implements LocationEntry {

    public final Double direction;

    public final LatLng2 latLng;

    public final Double speed;

    public final long time;

    public RmcFix(LatLng2 latLng, Double speed, Double direction, long time) {
        this.latLng = latLng;
        this.speed = speed;
        this.direction = direction;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RmcFix)) {
            return false;
        }

        RmcFix rmcFix = (RmcFix)other;
        if (!Intrinsics.areEqual(this.latLng, rmcFix.latLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speed, rmcFix.speed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.direction, rmcFix.direction)) {
            return false;
        }
        if (this.time == rmcFix.time) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as the other fix type: latLng is hashed directly, and a null
        // speed or direction contributes 0.
        int i = 0x1f * this.latLng.hashCode();
        Double v1 = this.speed;
        int hash = v1 == null ? 0 : v1.hashCode();
        i = (i + hash) * 0x1f;
        v1 = this.direction;
        hash = v1 != null ? v1.hashCode() : 0;
        i = 0x1f * (i + hash);
        long time = this.time;
        // XOR of the high and low 32 bits of time, truncated to int; time 5 gives 0 ^ 5 = 5.
        return i + (((int) (time >> 32 ^ time)));
    }

    @Override
    public final String toString() {
        return "RMC(latLng=" + this.latLng + ", speed=" + this.speed + ", direction=" + this.direction + ", time=" + this.time + ')';
    }

}
