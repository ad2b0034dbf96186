/*
 * Holds one map point as a flat record: a long id, latitude and longitude as doubles, and a
 * non-null measurementUid string. equals checks all four fields and uses Double.compare for the
 * doubles. hashCode folds id, latitude, longitude and then measurementUid with factor 31.
 */
package app.measurement.model;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringFormatter;

public final class PointEntity {
    public final long id;
    public final double latitude;
    public final double longitude;
    public final String measurementUid;

    public PointEntity(long id, double latitude, double longitude, String measurementUid) {
        Intrinsics.checkNotNullParameter(measurementUid, "measurementUid");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.measurementUid = measurementUid;
    }

    @Override
    public final boolean equals(Object obj) {
        PointEntity pointEntity = null;
        if (this == obj) {
            return true;
        }
        if (obj instanceof PointEntity) {
            pointEntity = (PointEntity) obj;
        }
        if (pointEntity == null) {
            return false;
        }
        if (this.id != pointEntity.id) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, in step with the
        // bit-based hash.
        if (Double.compare(this.latitude, pointEntity.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, pointEntity.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measurementUid, pointEntity.measurementUid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        // Example: id 1 with latitude and longitude 0.0 folds to 1, 0 and 0, giving ((1 * 31 + 0)
        // * 31 + 0) * 31 = 29791, to which the measurementUid hash is added; -0.0 would give a
        // different value, because its bits are not zero.
        return this.measurementUid.hashCode() + ((((((int) (id ^ (id >>> 32))) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DPoint(id=");
        sb.append(this.id);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", measurementUid=");
        return StringFormatter.build(sb, this.measurementUid, ")");
    }
}
