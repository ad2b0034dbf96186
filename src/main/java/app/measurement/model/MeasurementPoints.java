package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The points of a shape with its mode, as the detail card and the map screen show them. */
public final class MeasurementPoints implements Parcelable {
    /**
     * Parcelable needs this public static field named CREATOR. Kind 2 of the shared ParcelCreator
     * must read exactly what writeToParcel writes.
     */
    public static final Parcelable.Creator<MeasurementPoints> CREATOR = new ParcelCreator(2);
    /**
     * An untyped list. writeToParcel casts every element to Parcelable, so a point that is not
     * Parcelable throws ClassCastException when written.
     */
    public final List points;
    public final MeasurementMode measurementMode;

    public MeasurementPoints(List points, MeasurementMode measurementMode) {
        this.points = points;
        this.measurementMode = measurementMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MeasurementPoints)) return false;
        MeasurementPoints other = (MeasurementPoints) obj;
        // Points compare in order, so the same points in another order are not equal.
        return points.equals(other.points) && measurementMode == other.measurementMode;
    }

    @Override
    public int hashCode() {
        return points.hashCode() * 31 + measurementMode.hashCode();
    }

    @Override
    public String toString() {
        return "MeasurementPoints(points=" + points + ", measurementMode=" + measurementMode + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order ParcelCreator kind 2 reads: count, each point, then the mode's name. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points.size());
        for (Object point : points) {
            dest.writeParcelable((Parcelable) point, flags);
        }
        // The mode is written as its constant name, so renaming a constant changes what gets
        // written.
        dest.writeString(measurementMode.name());
    }
}
