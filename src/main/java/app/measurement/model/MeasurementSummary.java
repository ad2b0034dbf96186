/*
 * Holds a saved measurement's values without its points and exposes them twice: as MeasurementRef
 * getters and as MeasurementResult accessors, both reading the same immutable fields. Equality and
 * hashing cover all ten fields, and writeToParcel lays them out for the shared ParcelCreator so a
 * summary can travel in a Bundle. toEntity in MeasurementMappers turns it back into a table row,
 * using centerLocation as the stored centre.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;

/**
 * One row of the measurements table without its points: what the saved list shows. Area, perimeter
 * (circumference) and length are the values stored when the measurement was saved.
 */
public final class MeasurementSummary implements MeasurementRef, MeasurementResult {
    /**
     * Android finds this static field by name to rebuild summaries from a Parcel; here it is the
     * shared creator in its kind 3 form.
     */
    public static final Parcelable.Creator<MeasurementSummary> CREATOR = new ParcelCreator(3);
    public final String uid;
    public final String name;
    public final Instant createDate;
    public final Instant editDate;
    public final double circumference;
    public final double area;
    public final double length;
    public final MeasurementMode measurementMode;
    /**
     * A centre point, not a first point: getFirstLatLng and centerPoint both return it, and
     * toEntity stores it as the row's centre for a summary.
     */
    public final LatLng centerLocation;
    public final String thumbnailPath;

    public MeasurementSummary(String uid, String name, Instant createDate, Instant editDate, double circumference, double area, double length, MeasurementMode measurementMode, LatLng centerLocation, String thumbnailPath) {
        this.uid = uid;
        this.name = name;
        this.createDate = createDate;
        this.editDate = editDate;
        this.circumference = circumference;
        this.area = area;
        this.length = length;
        this.measurementMode = measurementMode;
        this.centerLocation = centerLocation;
        this.thumbnailPath = thumbnailPath;
    }

    @Override public String getId() { return uid; }
    @Override public String getName() { return name; }
    @Override public Instant getCreateDate() { return createDate; }
    @Override public Instant getEditDate() { return editDate; }
    @Override public MeasurementMode getMeasurementMode() { return measurementMode; }
    @Override public String getThumbnailPath() { return thumbnailPath; }
    @Override public double getArea() { return area; }
    /**
     * The ref view's perimeter is the stored circumference, and its distance (below) is the stored
     * length.
     */
    @Override public double getPerimeter() { return circumference; }
    @Override public double getDistance() { return length; }
    @Override public LatLng getFirstLatLng() { return centerLocation; }

    @Override public double circumference() { return circumference; }
    @Override public double area() { return area; }
    @Override public MeasurementMode measurementMode() { return measurementMode; }
    @Override public double length() { return length; }
    @Override public LatLng centerPoint() { return centerLocation; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MeasurementSummary)) return false;
        MeasurementSummary o = (MeasurementSummary) obj;
        // uid, createDate and editDate are dereferenced directly, so they must be non-null; the
        // other references may be null through Objects.equals. Double.compare makes NaN equal to
        // NaN and 0.0 differ from -0.0, which matches the boxed Double hashes in hashCode.
        return uid.equals(o.uid) && Objects.equals(name, o.name) && createDate.equals(o.createDate) && editDate.equals(o.editDate)
                && Double.compare(circumference, o.circumference) == 0 && Double.compare(area, o.area) == 0 && Double.compare(length, o.length) == 0
                && measurementMode == o.measurementMode && Objects.equals(centerLocation, o.centerLocation) && Objects.equals(thumbnailPath, o.thumbnailPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, name, createDate, editDate, circumference, area, length, measurementMode, centerLocation, thumbnailPath);
    }

    @Override
    public String toString() {
        return "MeasurementSummary(uid=" + uid + ", name=" + name + ", createDate=" + createDate + ", editDate=" + editDate
                + ", circumference=" + circumference + ", area=" + area + ", length=" + length + ", measurementMode=" + measurementMode
                + ", centerLocation=" + centerLocation + ", thumbnailPath=" + thumbnailPath + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order ParcelCreator kind 3 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        // Each date goes as a java.time.Instant through writeSerializable, so the reader gets
        // java.time values back and must convert them.
        dest.writeSerializable(ConvertersKt.toJavaInstant(createDate));
        dest.writeSerializable(ConvertersKt.toJavaInstant(editDate));
        dest.writeDouble(circumference);
        dest.writeDouble(area);
        dest.writeDouble(length);
        // The mode goes as its enum constant name, so measurementMode must be non-null here and
        // reading it back depends on the constant names.
        dest.writeString(measurementMode.name());
        dest.writeParcelable(centerLocation, flags);
        dest.writeString(thumbnailPath);
    }
}
