package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 12) reads. No watch is connected here, so none is ever received.
 */
public final class SingleInfo {
    public final int value;

    /**
     * Keeps the single int as read, with no check on its range.
     */
    public SingleInfo(int value) {
        this.value = value;
    }
}
