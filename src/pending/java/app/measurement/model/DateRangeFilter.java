package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import j$.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Either bound may be null. Each bound parcels as a serializable LocalDate or null.
 */
public final class DateRangeFilter implements FilterCriterion {
    public static final Parcelable.Creator<DateRangeFilter> CREATOR = new ParcelCreator(1);
    public final H8.n_2 end;
    public final H8.n_2 start;

    public DateRangeFilter(H8.n_2 start, H8.n_2 end) {
        this.start = start;
        this.end = end;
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
        if (!(obj instanceof DateRangeFilter)) {
            return false;
        }
        DateRangeFilter dateRangeFilter = (DateRangeFilter) obj;
        if (!Intrinsics.areEqual(this.start, dateRangeFilter.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, dateRangeFilter.end)) {
            return false;
        }
        return true;
    }

    /**
     * start hash × 31 + end hash, using field a of each bound. A null bound contributes 0.
     */
    @Override
    public final int hashCode() {
        H8.n_2 startDate = this.start;
        int endHash = 0;
        int hashCode = (startDate == null ? 0 : startDate.a.hashCode()) * 31;
        H8.n_2 endDate = this.end;
        if (endDate != null) {
            endHash = endDate.a.hashCode();
        }
        return hashCode + endHash;
    }

    @Override
    public final String toString() {
        return "FromDate(start=" + this.start + ", end=" + this.end + ")";
    }

    public final Z7.i_2 toDateRange() {
        H8.n_2 startDate = this.start;
        H8.n_2 endDate = this.end;
        return new Z7.i_2(startDate, endDate);
    }

    /**
     * Writes start and then end, the order case 1 of ParcelCreator reads them. A null bound is
     * written as a null serializable.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        LocalDate localDate;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        H8.n_2 startDate = this.start;
        if (startDate != null) {
            localDate = startDate.a;
        } else {
            localDate = null;
        }
        parcel.writeSerializable(localDate);
        H8.n_2 endDate = this.end;
        parcel.writeSerializable(endDate != null ? endDate.a : null);
    }

    /**
     * Both fields of range are cast to H8.n_2; a value of any other type throws
     * ClassCastException.
     */
    public DateRangeFilter(Z7.i_2 range) {
        this((H8.n_2) range.a, (H8.n_2) range.b);
    }
}
