package app.channel;

import com.google.android.gms.common.data.DataHolder;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 2) reads. No watch is connected here, so none is ever received.
 */
public final class DataHolderInfo {
    public final String name;
    public final DataHolder holder;

    /**
     * Keeps a reference to the holder, and this class never closes it.
     */
    public DataHolderInfo(String name, DataHolder holder) {
        this.name = name;
        this.holder = holder;
    }
}
