/*
 * Holds an optional start and end date as a parcelable filter criterion, and either date may be
 * null. writeToParcel stores both as java.time.LocalDate values through writeSerializable, and
 * ParcelCreator kind 1 reads them back in the same order, wrapping each non-null one in
 * kotlinx.datetime.LocalDate again. equals and hashCode compare both dates and treat null as an
 * ordinary value.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import kotlinx.datetime.ConvertersKt;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeFilter implements FilterCriterion {
    /**
     * Kind 1 selects the DateRangeFilter branch in ParcelCreator; another number would rebuild
     * parcels as a different type.
     */
    public static final Parcelable.Creator<DateRangeFilter> CREATOR = new ParcelCreator(1);
    public final kotlinx.datetime.LocalDate end;
    public final kotlinx.datetime.LocalDate start;

    public DateRangeFilter(kotlinx.datetime.LocalDate start, kotlinx.datetime.LocalDate end) {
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

    @Override
    public final int hashCode() {
        kotlinx.datetime.LocalDate startDate = this.start;
        int endHash = 0;
        // A null date contributes 0; for example, a null start and an end hashing to h give 0 * 31
        // + h = h.
        int hashCode = (startDate == null ? 0 : startDate.hashCode()) * 31;
        kotlinx.datetime.LocalDate endDate = this.end;
        if (endDate != null) {
            endHash = endDate.hashCode();
        }
        return hashCode + endHash;
    }

    @Override
    public final String toString() {
        return "FromDate(start=" + this.start + ", end=" + this.end + ")";
    }

    /**
     * Builds a new Pair of (start, end); null dates pass through unchanged.
     */
    public final kotlin.Pair toDateRange() {
        kotlinx.datetime.LocalDate startDate = this.start;
        kotlinx.datetime.LocalDate endDate = this.end;
        return new kotlin.Pair(startDate, endDate);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        LocalDate localDate;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        kotlinx.datetime.LocalDate startDate = this.start;
        if (startDate != null) {
            // Converted to java.time.LocalDate because that is the type ParcelCreator checks for
            // when reading back; null is written as null and read back as an absent date.
            localDate = ConvertersKt.toJavaLocalDate(startDate);
        } else {
            localDate = null;
        }
        parcel.writeSerializable(localDate);
        kotlinx.datetime.LocalDate endDate = this.end;
        // End is written second, and the reader takes start and then end, so these two writes must
        // keep their order.
        parcel.writeSerializable(endDate != null ? ConvertersKt.toJavaLocalDate(endDate) : null);
    }

    /**
     * Both fields of range are cast to kotlinx.datetime.LocalDate; a value of any other type throws
     * ClassCastException.
     */
    public DateRangeFilter(kotlin.Pair range) {
        // A null element casts without error and becomes a null date.
        this((kotlinx.datetime.LocalDate) range.getFirst(), (kotlinx.datetime.LocalDate) range.getSecond());
    }

    /** The range as (start, end), as the filter screen reads it. */
    public final kotlin.Pair<kotlinx.datetime.LocalDate, kotlinx.datetime.LocalDate> getDateRange() {
        return new kotlin.Pair<>(start, end);
    }
}
