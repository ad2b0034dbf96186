package app.elevation;

import flow.DataStream;
import flow.EventStream;
import flow.SharedStream;
import flow.StateStream;
import app.orientation.BaseViewModel;

/**
 * View model contract for the elevation screen: the streams it exposes, the actions it accepts and
 * its formatting helpers.
 */
public abstract class ElevationViewModel2 extends BaseViewModel {
    public abstract StateStream getSettingsState();
    public abstract StateStream getSampleState();
    public abstract DataStream getCacheState();
    public abstract StateStream getUnitsState();
    public abstract DataStream getPointState();
    public abstract DataStream getMapTypeState();
    public abstract DataStream getPreferences();
    public abstract DataStream getTitleState();
    public abstract DataStream getTargetState();
    public abstract StateStream getRouteState();
    public abstract StateStream getMapState();
    public abstract DataStream getUnitLabel();
    public abstract EventStream getSearchState();
    public abstract StateStream getElevationSource();
    public abstract SharedStream getChartState();
    public abstract DataStream getLoadingState();

    public abstract void setZoomLevel(double zoomLevel);
    public abstract void setMapTypeIndex(int index);
    public abstract void refreshElevation();
    public abstract void clearSelection();
    public abstract void resetChart();
    public abstract void selectPoint(CaptureChartBitmaps point);
    public abstract void setLoading(boolean loading);
    public abstract void release();

    /**
     * Used by the chart bearing axis labels, which pass bearings from 0 to 359.
     */
    public abstract String formatBearing(int bearing);
    /**
     * Used by the chart distance axis labels.
     */
    public abstract String formatDistance(double distance);
}
