/*
 * Pairs two ints and round-trips them through a SafeParcelable parcel: writeToParcel writes first
 * as id 2 and second as id 3, and CREATOR reads them back by id.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A pair of ints of the wearable data layer, read as ParcelCreator kind 5 does (fields 2 and 3), with its own creator. */
public final class IntPairValue implements Parcelable {
    public static final Parcelable.Creator<IntPairValue> CREATOR = new Parcelable.Creator<IntPairValue>() {
        @Override
        public IntPairValue createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Absent ids leave 0: a parcel holding only id 3 with value 7 gives first 0 and second
            // 7.
            int first = 0;
            int second = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 2) {
                    first = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 3) {
                    second = SafeParcelReader.readInt(parcel, header);
                } else {
                    // Other ids are skipped by their stored size, so known fields after them are
                    // still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Fails if the reads ended anywhere but the end offset from the header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IntPairValue(first, second);
        }

        @Override
        public IntPairValue[] newArray(int size) {
            return new IntPairValue[size];
        }
    };

    public final int first;
    public final int second;

    public IntPairValue(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start marks the header whose length finishObjectHeader fills in once both ints are
        // written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.first);
        SafeParcelWriter.writeInt(dest, 3, this.second);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
