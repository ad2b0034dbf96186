package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 10) reads. No watch is connected here, so none is ever received.
 */
public final class ByteInfo {
    public final int first;
    public final int second;
    public final byte[] bytes;

    /**
     * Values are stored as given, and the byte array is kept rather than copied.
     */
    public ByteInfo(int first, int second, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.bytes = bytes;
    }
}
