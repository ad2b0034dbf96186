/*
 * Mutable holder for a MapState and a SecondaryState; both start as null.
 */
package app.map;

import app.measurement.model.MapState;
import app.measurement.model.SecondaryState;

public final class MeasureState {
    public MapState mapState;
    public SecondaryState state;
}
