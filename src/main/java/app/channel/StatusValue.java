/*
 * Wraps one int status, rebuilt through IdParcelCreator(29) and written into a parcel as field 2.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class StatusValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusValue> CREATOR = new IdParcelCreator(29);
    public final int status;

    public StatusValue(int status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Written raw right after the field 2 header; finishObjectHeader then closes the object
        // started at begin.
        parcel.writeInt(status);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
