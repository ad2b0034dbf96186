/*
 * Stores a key, a value and a long timestamp and writes them into a parcel as fields 2, 3 and 4.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class TimestampedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampedRecord> CREATOR = new ParcelableCreator(5);
    public final String key;
    public final long timestamp;
    public final String value;

    /**
     * Arguments come in the order key, value, timestamp, which matches the field numbers but not
     * the order in which the fields are declared.
     */
    public TimestampedRecord(String key, String value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, key);
        ParcelWriter.writeString(parcel, 3, value);
        // The long takes a header of size 8 rather than 4.
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
