/*
 * Wraps one int id under BaseParcelable with FlagParcelCreator(0), writing it into a parcel as
 * field 2 behind a four-byte header, the same layout as the other single-int values.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.ParcelWriter;

public final class IdValue extends BaseParcelable {
    public static final Parcelable.Creator<IdValue> CREATOR = new FlagParcelCreator(0);
    public final int id;

    public IdValue(int id) {
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(id);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
