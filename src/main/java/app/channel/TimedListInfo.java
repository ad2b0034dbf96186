package app.channel;

import java.util.List;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 13) reads. No watch is connected here, so none is ever received.
 */
public final class TimedListInfo {
    public final int status;
    public final long timestamp;
    public final List records;

    /**
     * The records list is kept as the same reference and is not typed. Status and timestamp are
     * not validated.
     */
    public TimedListInfo(int status, long timestamp, List records) {
        this.status = status;
        this.timestamp = timestamp;
        this.records = records;
    }
}
