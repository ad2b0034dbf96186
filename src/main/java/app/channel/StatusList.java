package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 18) reads. No watch is connected here, so none is ever received.
 */
public final class StatusList extends AbstractSafeParcelable {
    /**
     * Creator kind 18 reads this class back, so it must stay in step with the field ids written
     * below.
     */
    public static final Parcelable.Creator<StatusList> CREATOR = new ParcelableCreator(18);
    public final List<String> values;
    public final boolean flag;

    public StatusList(List<String> values, boolean flag) {
        this.values = values;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header records where the block ends, so a reader can skip any field id it does not
        // know.
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        // Field ids 1 and 2 must match what the creator reads. With false, a null list is left out
        // rather than written as null.
        SafeParcelWriter.writeStringList(parcel, 2, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
