/*
 * Holds seven object values and writes them as a SafeParcelable object: a header, then ids 1 to 7
 * in declaration order, carrying strings, a nested NodeInfo, a boxed float and a StatusList.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 16) reads. No watch is connected here, so none is ever received.
 */
public final class ExtendedInfo extends AbstractSafeParcelable {
    /**
     * Reading goes through the shared ParcelableCreator, picked by kind 16, which has to expect
     * the same ids 1 to 7 that writeToParcel emits.
     */
    public static final Parcelable.Creator<ExtendedInfo> CREATOR = new ParcelableCreator(16);
    public final String first;
    public final String second;
    public final NodeInfo node;
    public final String third;
    public final String fourth;
    public final Float value;
    public final StatusList statusList;

    public ExtendedInfo(String first, String second, NodeInfo node, String third, String fourth, Float value, StatusList statusList) {
        this.first = first;
        this.second = second;
        this.node = node;
        this.third = third;
        this.fourth = fourth;
        this.value = value;
        this.statusList = statusList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null value writes no field at all, so the reader keeps
        // its default for that id.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.writeParcelable(parcel, 3, node, flags, false);
        SafeParcelWriter.writeString(parcel, 4, third, false);
        SafeParcelWriter.writeString(parcel, 5, fourth, false);
        // The boxed Float lets a missing value be left out instead of being written as 0.
        SafeParcelWriter.writeFloatObject(parcel, 6, value, false);
        SafeParcelWriter.writeParcelable(parcel, 7, statusList, flags, false);
        // Fills the length into the header begun above, so a reader can find the object's end or
        // skip it whole.
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }
}
