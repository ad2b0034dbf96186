/*
 * Wraps a single int count and writes it into a parcel as field 2 inside an object header.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class CountValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountValue> CREATOR = new ParcelableCreator(8);
    public final int count;

    public CountValue(int count) {
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The header declares field 2 with size 4, which the following writeInt fills.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
