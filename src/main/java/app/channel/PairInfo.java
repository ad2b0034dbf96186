package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 11) reads. No watch is connected here, so none is ever received.
 */
public final class PairInfo {
    public final int first;
    public final int second;

    /**
     * Both ints are kept exactly as read; neither is checked or limited to a range here.
     */
    public PairInfo(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
