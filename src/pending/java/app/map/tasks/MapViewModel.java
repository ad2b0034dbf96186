package app.map.tasks;

import app.flow.StateFlow;
import app.flow.Flow;
import app.flow.Emitter;

import app.function.Function1;
import app.measurement.MeasurementRequest;
import app.orientation.BaseViewModel;

/**
 * View model contract the map fragment relies on for flows, single events and saving.
 */
public abstract class MapViewModel extends BaseViewModel {
    public abstract Flow getEventFlow();

    public abstract StateFlow getPrimaryFlow();

    public abstract StateFlow getSecondaryFlow();

    public abstract Emitter getSingleEvent();

    /**
     * The name is the label to save under; callback gets the result.
     */
    public abstract void applyUpdate(MeasurementRequest request, String name, MeasurementResultContinuation callback);

    public abstract void setActionHandler(Function1 handler);
}
