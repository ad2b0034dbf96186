package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 0) reads. No watch is connected here, so none is ever received.
 */
public final class NodeInfo extends AbstractSafeParcelable {
    /**
     * The shared creator, built with kind 0, must read the same ids that writeToParcel writes
     * below.
     */
    public static final Parcelable.Creator<NodeInfo> CREATOR = new ParcelableCreator(0);
    public final String name;
    public final int first;
    public final int second;

    public NodeInfo(String name, int first, int second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The name goes at id 1 and the ints at ids 2 and 3. A null name is left out and reads
        // back as null.
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, first);
        SafeParcelWriter.writeInt(parcel, 3, second);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
