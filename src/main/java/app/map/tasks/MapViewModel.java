/*
 * Abstract view model for the map screen: the flows the fragment reads, applyUpdate taking points,
 * a name and a MapFragmentTask callback, and an untyped action handler setter.
 */
package app.map.tasks;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;
import app.measurement.model.MeasurementPoints;
import app.orientation.BaseViewModel;

public abstract class MapViewModel extends BaseViewModel {
    public abstract Flow getEventFlow();

    public abstract StateFlow getPrimaryFlow();

    public abstract StateFlow getSecondaryFlow();

    public abstract StateFlow getSingleEvent();

    public abstract void applyUpdate(MeasurementPoints request, String name, MapFragmentTask callback);

    public abstract void setActionHandler(Object handler);
}
