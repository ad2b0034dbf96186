package app.watchlist.register;

import com.google.android.gms.location.DeviceOrientation;

/**
 * What the compass screen shows from the orientation sensor: the heading in whole degrees and the
 * destination's bearing, null when there is none.
 */
public final class CompassState {
    public final int orientation;
    public final Integer destinationOrientation;

    public CompassState(int orientation, Integer destinationOrientation) {
        this.orientation = orientation;
        this.destinationOrientation = destinationOrientation;
    }

    /**
     * The state of a sensor value: a fused device orientation gives its heading (0..359) with no
     * destination; a state stays as it is; null stays null (no reading yet).
     */
    public static CompassState of(Object value) {
        if (value instanceof DeviceOrientation) {
            // Rounds first, so 359.6 becomes 360 and then 0. Java's % keeps the sign, so -10.2
            // gives -10.
            int heading = Math.round(((DeviceOrientation) value).getHeadingDegrees()) % 360;
            // Negative remainders are moved into 0..359, so -10 becomes 350.
            return new CompassState(heading < 0 ? heading + 360 : heading, null);
        }
        // Null passes through as null. Any other type throws ClassCastException.
        return (CompassState) value;
    }
}
