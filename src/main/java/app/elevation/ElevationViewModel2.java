/*
 * Abstract contract for the elevation screen's view model. The getters expose the screen's
 * observable state as state flows, a mutable shared flow, a mutable state flow and t_2 values. The
 * void methods are the actions the screen can trigger. Every member is abstract, so all behavior
 * lives in subclasses.
 */
package app.elevation;

import A8.t_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.orientation.BaseViewModel;

public abstract class ElevationViewModel2 extends BaseViewModel {
    public abstract StateFlow getSettingsState();
    public abstract StateFlow getSampleState();
    public abstract t_2 getCacheState();
    public abstract StateFlow getUnitsState();
    public abstract t_2 getPointState();
    public abstract t_2 getMapTypeState();
    public abstract t_2 getPreferences();
    public abstract t_2 getTitleState();
    public abstract t_2 getTargetState();
    public abstract StateFlow getRouteState();
    public abstract StateFlow getMapState();
    public abstract t_2 getUnitLabel();
    public abstract MutableSharedFlow getSearchState();
    public abstract StateFlow getElevationSource();
    public abstract MutableStateFlow getChartState();
    public abstract t_2 getLoadingState();

    public abstract void setZoomLevel(double zoomLevel);
    public abstract void setMapTypeIndex(int index);
    public abstract void refreshElevation();
    public abstract void clearSelection();
    public abstract void resetChart();
    public abstract void selectPoint(kotlin.jvm.functions.Function1 point);
    public abstract void setLoading(boolean loading);
    public abstract void release();

    /**
     * The two formatters turn raw numbers into display text: formatBearing takes whole degrees and
     * formatDistance takes a double.
     */
    public abstract String formatBearing(int bearing);
    public abstract String formatDistance(double distance);
}
