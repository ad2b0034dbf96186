package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 4) reads. No watch is connected here, so none is ever received.
 */
public final class HolderInfo {
    public final int number;
    public final ChannelInfo channel;

    /**
     * Both values are stored as given, without checks.
     */
    public HolderInfo(int number, ChannelInfo channel) {
        this.number = number;
        this.channel = channel;
    }
}
