package app.map;

import model.MapModeState;
import model.MeasurementRecord;

/**
 * Mutable holder for the current map mode and its measurement record.
 */
public final class MeasureState {
    public MapModeState mapMode;
    public MeasurementRecord measurement;
}
