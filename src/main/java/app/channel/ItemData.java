package app.channel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Wearable Data Layer's internal data item parcelable (play-services-wearable):
 * its uri and bytes. No watch is connected here, so none is ever received.
 */
public final class ItemData implements Parcelable {
    public static final Parcelable.Creator<ItemData> CREATOR = new Parcelable.Creator<ItemData>() {
        @Override
        public ItemData createFromParcel(Parcel parcel) {
            // Reads the uri and then the bytes, with no header or ids, so writeToParcel must write
            // them in this same order.
            return new ItemData(Uri.CREATOR.createFromParcel(parcel), parcel.createByteArray());
        }

        @Override
        public ItemData[] newArray(int size) {
            return new ItemData[size];
        }
    };

    public final Uri uri;
    public final byte[] data;

    public ItemData(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uri.writeToParcel also writes a null uri as a marker, which Uri.CREATOR reads back as
        // null.
        Uri.writeToParcel(parcel, uri);
        parcel.writeByteArray(data);
    }
}
