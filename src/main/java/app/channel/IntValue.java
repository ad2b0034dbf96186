/*
 * Wraps one int value, rebuilt through IdParcelCreator(27) and written into a parcel as a
 * four-byte int under field 2.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class IntValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntValue> CREATOR = new IdParcelCreator(27);
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The int must follow its header directly, since the header's size of 4 describes it.
        parcel.writeInt(value);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
