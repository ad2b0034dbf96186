/*
 * A saved measurement: its id, optional name, creation and edit instants, mode, optional thumbnail
 * path and ordered list of points. It answers the MeasurementRef queries by working over the
 * points, with SphericalUtil for distance and area and CoroutineUtils for perimeter and first
 * point. It can be sent through a Parcel, and copy$default derives a copy with a new thumbnail
 * path. Equality covers all seven fields, and the points are compared as a list.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.datetime.Instant;
import kotlinx.datetime.ConvertersKt;
import com.google.maps.android.SphericalUtil;

import kotlin.jvm.internal.Intrinsics;

import app.util.CoroutineUtils;

import java.util.Iterator;
import java.util.List;

public final class Measurement implements MeasurementRef, Parcelable {
    public static final Parcelable.Creator<Measurement> CREATOR = new ParcelCreator(4);
    public final Instant createDate;
    public final String id;
    public final MeasurementMode measurementMode;
    public final String name;
    public final List<LatLng> points;
    public final String thumbnailPath;
    public final Instant editDate;

    /**
     * id, measurementMode and points are checked and throw if null. name (str) and thumbnailPath
     * (str2) are not checked and may be null, which equals, hashCode and toString allow for. The
     * points list is stored as given.
     */
    public Measurement(String id, String str, Instant createDate, Instant editDate, MeasurementMode measurementMode, String str2, List points) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
        Intrinsics.checkNotNullParameter(points, "points");
        this.id = id;
        this.name = str;
        this.createDate = createDate;
        this.editDate = editDate;
        this.measurementMode = measurementMode;
        this.thumbnailPath = str2;
        this.points = points;
    }

    /**
     * The copy always takes its thumbnail path from str. Of the mask i only bit 64 is read: when
     * set, the current points replace list. id, name, both dates and mode are carried over, so
     * copy$default(m, path, null, 64) gives m with only its thumbnail path changed.
     */
    public static Measurement copy$default(Measurement measurement, String str, List list, int i) {
        Instant createDate = measurement.createDate;
        Instant editDate = measurement.editDate;
        if ((i & 64) != 0) {
            list = measurement.points;
        }
        String id = measurement.id;
        Intrinsics.checkNotNullParameter(id, "id");
        MeasurementMode measurementMode = measurement.measurementMode;
        Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
        Intrinsics.checkNotNullParameter(list, "points");
        return new Measurement(id, measurement.name, createDate, editDate, measurementMode, str, list);
    }

    @Override
    public final double getDistance() {
        // The sum in metres of the great-circle lengths between consecutive points, taken as an
        // open path: the last point is not joined back to the first. Fewer than two points give 0.
        return SphericalUtil.computeLength(points);
    }

    @Override
    public final MeasurementMode getMeasurementMode() {
        return measurementMode;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getThumbnailPath() {
        return thumbnailPath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurement)) {
            return false;
        }
        Measurement measurement = (Measurement) obj;
        return Intrinsics.areEqual(id, measurement.id) && Intrinsics.areEqual(name, measurement.name) && Intrinsics.areEqual(createDate, measurement.createDate) && Intrinsics.areEqual(editDate, measurement.editDate) && measurementMode == measurement.measurementMode && Intrinsics.areEqual(thumbnailPath, measurement.thumbnailPath) && Intrinsics.areEqual(points, measurement.points);
    }

    @Override
    public final double getArea() {
        // The area in square metres of the closed ring the points make on the sphere. Fewer than
        // three points give 0.
        return SphericalUtil.computeArea(points);
    }

    @Override
    public final Instant getCreateDate() {
        return createDate;
    }

    @Override
    public final Instant getEditDate() {
        return editDate;
    }

    @Override
    public final LatLng getFirstLatLng() {
        return CoroutineUtils.firstLatLng(points);
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // The usual multiply-by-31 fold over id, name, createDate, editDate, mode, thumbnailPath
        // and points in that order. A null name or thumbnail path adds 0, so the result agrees
        // with equals.
        int iHashCode = this.id.hashCode() * 31;
        String str = this.name;
        int iHashCode2 = (this.measurementMode.hashCode() + ((this.editDate.hashCode() + ((this.createDate.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31)) * 31;
        String str2 = this.thumbnailPath;
        return this.points.hashCode() + ((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        Instant instantValue = this.createDate;
        Instant instantValue2 = this.editDate;
        MeasurementMode measurementMode = this.measurementMode;
        String str3 = this.thumbnailPath;
        List list = this.points;
        StringBuilder sbM = new StringBuilder("SavedMeasurementWithPoints(id=").append(str).append(", name=").append(str2).append(", createDate=");
        sbM.append(instantValue);
        sbM.append(", editDate=");
        sbM.append(instantValue2);
        sbM.append(", measurementMode=");
        sbM.append(measurementMode);
        sbM.append(", thumbnailPath=");
        sbM.append(str3);
        sbM.append(", points=");
        sbM.append(list);
        sbM.append(")");
        return sbM.toString();
    }

    @Override
    public final double getPerimeter() {
        return CoroutineUtils.perimeter(points);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // Writes in a fixed order that the reader must follow: id, name, then createDate and
        // editDate as serialized java.time.Instant values, the mode by its enum name, the
        // thumbnail path, the point count, then each point.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.id);
        dest.writeString(this.name);
        Instant instantValue = this.createDate;
        Intrinsics.checkNotNullParameter(instantValue, "<this>");
        dest.writeSerializable(ConvertersKt.toJavaInstant(instantValue));
        Instant instantValue2 = this.editDate;
        Intrinsics.checkNotNullParameter(instantValue2, "<this>");
        dest.writeSerializable(ConvertersKt.toJavaInstant(instantValue2));
        dest.writeString(this.measurementMode.name());
        dest.writeString(this.thumbnailPath);
        List list = this.points;
        dest.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each LatLng is written as a Parcelable with the same flags; the count written before
            // them tells the reader how many points to read.
            dest.writeParcelable((Parcelable) it.next(), i);
        }
    }

    /** The measurement's uid, as the Kotlin callers name it (same as getId()). */
    public final String getUid() {
        return id;
    }
}
