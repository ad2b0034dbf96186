/*
 * Serves as the Parcelable.Creator for six model types, picked by the kind number given at
 * construction: 0 for PhraseFilter, 1 for DateRangeFilter, 2 for MeasurementPoints, 3 for
 * MeasurementSummary, 4 for Measurement, and any other value for SavedMeasurementWithPointsCompat.
 * createFromParcel reads each type's fields in a fixed order that must match how that type writes
 * them, because a single read out of step shifts every later field. newArray returns an array of
 * the same type for the same kind.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.time.Instant;
import java.time.LocalDate;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {

    // Selects which parcelable model type this creator builds.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PhraseFilter's constructor rejects null, so a parcel holding a null string here
                // fails in checkNotNullParameter.
                return new PhraseFilter(parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Serializable readSerializable = parcel.readSerializable();
                LocalDate localDate = null;
                // The instanceof test turns both null and any unexpected type into null, so a
                // missing start date stays null instead of throwing.
                if (readSerializable instanceof LocalDate) {
                    localDate = (LocalDate) readSerializable;
                }
                kotlinx.datetime.LocalDate start = localDate != null ? new kotlinx.datetime.LocalDate(localDate) : null;
                Serializable readSerializable2 = parcel.readSerializable();
                LocalDate localDate2 = null;
                if (readSerializable2 instanceof LocalDate) {
                    localDate2 = (LocalDate) readSerializable2;
                }
                // Mirrors DateRangeFilter.writeToParcel: start first, then end.
                kotlinx.datetime.LocalDate end = localDate2 != null ? new kotlinx.datetime.LocalDate(localDate2) : null;
                return new DateRangeFilter(start, end);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                // Layout for this kind: an int count, that many parcelables, then the mode name as
                // a string; a count of 0 gives an empty list, and a negative count makes new
                // ArrayList throw IllegalArgumentException.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readParcelable(MeasurementPoints.class.getClassLoader()));
                }
                // The mode name is read only after every point has been read.
                return new MeasurementPoints(arrayList, MeasurementMode.valueOf(parcel.readString()));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                Serializable readSerializable3 = parcel.readSerializable();
                Instant instant = null;
                if (readSerializable3 instanceof Instant) {
                    instant = (Instant) readSerializable3;
                }
                kotlinx.datetime.Instant summaryCreatedAt = null;
                if (instant != null) {
                    summaryCreatedAt = new kotlinx.datetime.Instant(instant);
                }
                // Unlike the optional dates of kind 1, this timestamp is required: if it is
                // missing or not an Instant, reading throws IllegalArgumentException with the
                // message "Required value was null.".
                if (summaryCreatedAt == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                Serializable readSerializable4 = parcel.readSerializable();
                Instant instant2 = null;
                if (readSerializable4 instanceof Instant) {
                    instant2 = (Instant) readSerializable4;
                }
                kotlinx.datetime.Instant summaryEditedAt = null;
                if (instant2 != null) {
                    summaryEditedAt = new kotlinx.datetime.Instant(instant2);
                }
                if (summaryEditedAt == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                double readDouble = parcel.readDouble();
                double readDouble2 = parcel.readDouble();
                double readDouble3 = parcel.readDouble();
                MeasurementMode summaryMode = MeasurementMode.valueOf(parcel.readString());
                // The LatLng and the final string are read inside the argument list, and Java
                // evaluates arguments left to right, so in the parcel they follow the mode name in
                // that order.
                return new MeasurementSummary(readString, readString2, summaryCreatedAt, summaryEditedAt, readDouble, readDouble2, readDouble3, summaryMode, (LatLng) parcel.readParcelable(MeasurementSummary.class.getClassLoader()), parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                Serializable readSerializable5 = parcel.readSerializable();
                Instant instant3 = null;
                if (readSerializable5 instanceof Instant) {
                    instant3 = (Instant) readSerializable5;
                }
                kotlinx.datetime.Instant createdAt = null;
                if (instant3 != null) {
                    createdAt = new kotlinx.datetime.Instant(instant3);
                }
                if (createdAt == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                Serializable readSerializable6 = parcel.readSerializable();
                Instant instant4 = null;
                if (readSerializable6 instanceof Instant) {
                    instant4 = (Instant) readSerializable6;
                }
                // Follows the same required-timestamp rule as kind 3; after the two times, the
                // layout is a mode name, a string, and then a counted list of parcelables.
                kotlinx.datetime.Instant editedAt = instant4 != null ? new kotlinx.datetime.Instant(instant4) : null;
                if (editedAt == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                MeasurementMode mode = MeasurementMode.valueOf(parcel.readString());
                String readString5 = parcel.readString();
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    // Each element is read with Measurement's class loader so that the element's
                    // class can be resolved.
                    arrayList2.add(parcel.readParcelable(Measurement.class.getClassLoader()));
                }
                return new Measurement(readString3, readString4, createdAt, editedAt, mode, readString5, arrayList2);
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A leading int marks presence: 0 gives a wrapper around null, and any other value
                // means a Measurement follows and is read with Measurement.CREATOR.
                if (parcel.readInt() == 0) {
                    return new SavedMeasurementWithPointsCompat(null);
                }
                return new SavedMeasurementWithPointsCompat((Measurement) Measurement.CREATOR.createFromParcel(parcel));
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PhraseFilter[i];
            case 1:
                return new DateRangeFilter[i];
            case 2:
                return new MeasurementPoints[i];
            case 3:
                return new MeasurementSummary[i];
            case 4:
                return new Measurement[i];
            default:
                return new SavedMeasurementWithPointsCompat[i];
        }
    }
}
