/*
 * Holds one saved measurement as a flat record: id, optional name, creation and edit times as
 * longs, the computed circumference, area and length, the mode as a string, an optional centre
 * split into two nullable Doubles, and an optional thumbnail path. Only id and measurementMode are
 * null-checked in the constructor. equals compares all eleven fields, using Double.compare for the
 * primitive doubles. hashCode folds the same fields in declaration order with factor 31, and
 * toString lists every one of them.
 */
package app.measurement.model;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringFormatter;
import app.util.Helpers;

public final class MeasurementEntity {
    public final String id;
    public final String name;
    public final long createDate;
    public final long editDate;
    public final double circumference;
    public final double area;
    public final double length;
    public final String measurementMode;
    /**
     * The centre coordinates are boxed so that a measurement without a centre can store null in
     * each; areEqual in equals treats two nulls as a match.
     */
    public final Double centerLatitude;
    public final Double centerLongitude;
    public final String thumbnailPath;

    public MeasurementEntity(String id, String name, long createDate, long editDate, double circumference, double area, double length, String measurementMode, Double centerLatitude, Double centerLongitude, String thumbnailPath) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
        this.id = id;
        this.name = name;
        this.createDate = createDate;
        this.editDate = editDate;
        this.circumference = circumference;
        this.area = area;
        this.length = length;
        this.measurementMode = measurementMode;
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public final boolean equals(Object obj) {
        MeasurementEntity measurementEntity = null;
        if (this == obj) {
            return true;
        }
        if (obj instanceof MeasurementEntity) {
            measurementEntity = (MeasurementEntity) obj;
        }
        if (measurementEntity == null) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, measurementEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, measurementEntity.name)) {
            return false;
        }
        // The longs are compared directly with !=, while the doubles below go through
        // Double.compare, so NaN equals NaN and 0.0 differs from -0.0, in step with
        // doubleToLongBits in hashCode.
        if (this.createDate != measurementEntity.createDate) {
            return false;
        }
        if (this.editDate != measurementEntity.editDate) {
            return false;
        }
        if (Double.compare(this.circumference, measurementEntity.circumference) != 0) {
            return false;
        }
        if (Double.compare(this.area, measurementEntity.area) != 0) {
            return false;
        }
        if (Double.compare(this.length, measurementEntity.length) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measurementMode, measurementEntity.measurementMode)) {
            return false;
        }
        // areEqual falls back to Double.equals for the boxed values, which also compares bit
        // patterns, so the centre follows the same NaN and signed-zero rules as the primitive
        // doubles.
        if (!Intrinsics.areEqual(this.centerLatitude, measurementEntity.centerLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerLongitude, measurementEntity.centerLongitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, measurementEntity.thumbnailPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        // id is non-null because of the constructor check, so it is hashed directly, whereas name
        // and the other nullable fields contribute 0 when null.
        int hashCode = this.id.hashCode() * 31;
        String str = this.name;
        if (str == null) {
            nameHash = 0;
        } else {
            nameHash = str.hashCode();
        }
        int hashCode2 = (hashCode + nameHash) * 31;
        long createDate = this.createDate;
        long editDate = this.editDate;
        long circumferenceBits = Double.doubleToLongBits(this.circumference);
        long areaBits = Double.doubleToLongBits(this.area);
        long lengthBits = Double.doubleToLongBits(this.length);
        // Each long or double bit pattern is folded to an int as (int) (v ^ (v >>> 32)), the same
        // formula Long.hashCode uses; for example, createDate 1 folds to 1, and 2^32 also folds to
        // 1 because 2^32 ^ 1 keeps only the low bit after the cast. The running value is then
        // passed, together with 31 and measurementMode, to Helpers.combine, and its result
        // continues the chain.
        int hashCode3 = Helpers.combine((((((hashCode2 + ((int) (createDate ^ (createDate >>> 32)))) * 31
                + ((int) (editDate ^ (editDate >>> 32)))) * 31
                + ((int) (circumferenceBits ^ (circumferenceBits >>> 32)))) * 31
                + ((int) (areaBits ^ (areaBits >>> 32)))) * 31
                + ((int) (lengthBits ^ (lengthBits >>> 32)))) * 31, 31, this.measurementMode);
        Double latitude = this.centerLatitude;
        int latitudeHash;
        if (latitude == null) {
            latitudeHash = 0;
        } else {
            latitudeHash = latitude.hashCode();
        }
        // Each nullable Double adds its own hash or 0, and the sum is multiplied by 31 before the
        // next field joins.
        int hashCode4 = (hashCode3 + latitudeHash) * 31;
        Double longitude = this.centerLongitude;
        int longitudeHash;
        if (longitude == null) {
            longitudeHash = 0;
        } else {
            longitudeHash = longitude.hashCode();
        }
        int hashCode5 = (hashCode4 + longitudeHash) * 31;
        String path = this.thumbnailPath;
        int pathHash = 0;
        if (path != null) {
            pathHash = path.hashCode();
        }
        // A null thumbnailPath adds 0, so it leaves the hash at hashCode5.
        return hashCode5 + pathHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DMeasurement(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", editDate=");
        sb.append(this.editDate);
        sb.append(", circumference=");
        sb.append(this.circumference);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", measurementMode=");
        sb.append(this.measurementMode);
        sb.append(", centerLatitude=");
        sb.append(this.centerLatitude);
        sb.append(", centerLongitude=");
        sb.append(this.centerLongitude);
        sb.append(", thumbnailPath=");
        return StringFormatter.build(sb, this.thumbnailPath, ")");
    }

    /** The measurement's uid (the table's key column), as the Kotlin callers name it. */
    public final String getUid() {
        return id;
    }
}
