/*
 * Immutable record of one tracked sample: a timestamp, the Logger it came from, a Toggles flag
 * set, latitude and longitude, and an integer count, all fixed at construction and exposed as
 * public final fields.
 */
package app.settings;

import app.logging.Logger;

public final class TrackPoint {
    public final long timestamp;
    public final Logger source;
    public final Toggles flags;
    public final double latitude;
    public final double longitude;
    public final int count;

    public TrackPoint(long timestamp, Logger source, Toggles flags, double latitude, double longitude, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.flags = flags;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
    }
}
