package app.map;

import app.location.model.LatLng2;

/** Two coordinates: the start and the end of a great-circle path (ImageTarget kind 14). */
public final class LatLngPair {
    public final LatLng2 start;
    public final LatLng2 end;

    /**
     * Kept in the order passed, because start and end are not interchangeable.
     */
    public LatLngPair(LatLng2 start, LatLng2 end) {
        this.start = start;
        this.end = end;
    }
}
