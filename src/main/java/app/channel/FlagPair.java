package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 19) reads. No watch is connected here, so none is ever received.
 */
public final class FlagPair {
    public final int number;
    public final boolean flag;

    /**
     * Both values are stored as given and are final.
     */
    public FlagPair(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }
}
