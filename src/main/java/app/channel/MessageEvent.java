package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 1) reads. No watch is connected here, so none is ever received.
 */
public final class MessageEvent {
    public final int requestId;
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    /**
     * The same data array is kept, so the caller's later changes to it show through.
     */
    public MessageEvent(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }
}
