/*
 * Couples an int index with an ItemData item and writes both into a parcel, the index as field 2
 * and the item as field 3.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final class IndexedItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexedItem> CREATOR = new ParcelableCreator(7);
    public final int index;
    public final ItemData item;

    public IndexedItem(int index, ItemData item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(index);
        // The item is written as a nested parcelable under field 3, passing on the caller's flags
        // unchanged.
        ParcelWriter.writeParcelable(parcel, 3, item, flags);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
