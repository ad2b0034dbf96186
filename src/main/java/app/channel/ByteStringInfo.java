package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 14) reads. No watch is connected here, so none is ever received.
 */
public final class ByteStringInfo {
    public final byte first;
    public final byte second;
    public final String text;

    /**
     * Values are stored as given and never changed afterwards.
     */
    public ByteStringInfo(byte first, byte second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
