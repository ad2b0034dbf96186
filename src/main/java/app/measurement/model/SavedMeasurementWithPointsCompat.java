/*
 * Wraps one Measurement, which may be null, so it can be passed through an Android Parcel, and
 * compares by that measurement's value. writeToParcel writes an int flag first. The flag is 0 with
 * nothing after it for null, or 1 followed by the measurement's own parcel data, so reading must
 * follow the same flag-then-body order.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SavedMeasurementWithPointsCompat implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds instances of this class from a
     * Parcel.
     */
    public static final Parcelable.Creator<SavedMeasurementWithPointsCompat> CREATOR = new ParcelCreator(5);
    public final Measurement measurement;

    public SavedMeasurementWithPointsCompat(Measurement measurement) {
        this.measurement = measurement;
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
        if (!(obj instanceof SavedMeasurementWithPointsCompat)) {
            return false;
        }
        return Intrinsics.areEqual(this.measurement, ((SavedMeasurementWithPointsCompat) obj).measurement);
    }

    @Override
    public final int hashCode() {
        Measurement measurement = this.measurement;
        // A null measurement hashes as 0. This agrees with equals, where two wrappers around null
        // are equal through areEqual.
        if (measurement == null) {
            return 0;
        }
        return measurement.hashCode();
    }

    @Override
    public final String toString() {
        return "SavedMeasurementWithPointsCompat(measurement=" + this.measurement + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        Measurement measurement = this.measurement;
        // A 0 flag with no body stands for null, so a reader must stop after the flag in that
        // case.
        if (measurement == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        measurement.writeToParcel(dest, i);
    }
}
