/*
 * Carries one import entry across a Parcel: a flag int tells whether a measurement follows, so an
 * unreadable entry comes back as null after the round trip. Equality and hash depend on the
 * measurement alone.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.model.Measurement;

/**
 * One entry read from an imported file: the measurement it holds, or null when the entry could
 * not be read as one (counted as skipped in the import summary).
 */
public final class ImportedMeasurement implements Parcelable {
    /**
     * Reads the layout writeToParcel writes: the flag first, then the measurement's fields through
     * Measurement.CREATOR only when the flag is non-zero.
     */
    public static final Parcelable.Creator<ImportedMeasurement> CREATOR = new Parcelable.Creator<ImportedMeasurement>() {
        @Override
        public ImportedMeasurement createFromParcel(Parcel source) {
            return new ImportedMeasurement(source.readInt() != 0 ? Measurement.CREATOR.createFromParcel(source) : null);
        }

        @Override
        public ImportedMeasurement[] newArray(int size) {
            return new ImportedMeasurement[size];
        }
    };

    public final Measurement measurement;

    public ImportedMeasurement(Measurement measurement) {
        this.measurement = measurement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 0 with nothing after it keeps reader and writer aligned: the reader then reads
        // no measurement. Example: null writes [0]; a measurement writes [1, its fields].
        if (measurement == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            measurement.writeToParcel(dest, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) is false; Objects.equals makes two entries
        // without a measurement equal.
        return other instanceof ImportedMeasurement && java.util.Objects.equals(measurement, ((ImportedMeasurement) other).measurement);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(measurement);
    }

    @Override
    public String toString() {
        return "ImportedMeasurement(measurement=" + measurement + ")";
    }
}
