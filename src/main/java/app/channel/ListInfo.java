package app.channel;

import java.util.List;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 17) reads. No watch is connected here, so none is ever received.
 */
public final class ListInfo {
    public final int number;
    public final List<ExtendedInfo> items;
    public final NodeInfo node;

    /**
     * The list reference is kept, not copied.
     */
    public ListInfo(int number, List<ExtendedInfo> items, NodeInfo node) {
        this.number = number;
        this.items = items;
        this.node = node;
    }
}
