/*
 * Drives an elevation screen by turning preference, saved-state, reader-setting, orientation,
 * billing and unit sources into a web of derived state flows that the getters expose. The
 * constructor builds these flows in dependency order, adds this object to the tile cache's
 * listener set and launches two observers; onCleared removes it again. User commands either apply
 * edit functions to preferenceStore, whose changes come back through the flows mapped from
 * observe, or set the MutableStateFlow fields directly. requestElevations picks the route's tiles
 * not yet in selectionMap, capped at maxSelections, and loads them through TileLoader, and it only
 * starts while selectedPoints is empty.
 */
package app.elevation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.W;

import billing.PurchaseManager;
import app.elevation2.ElevationTileStore;
import app.charts.ChartFactory;
import app.flowfns.PairCombiner;
import app.flowmappers.ValueMapper;
import app.location.model.LatLng2;
import app.location.model.LatLngTile;
import app.lifecycle.LifecycleManager;
import app.lifecycle.ListenerRegistrationCoroutine;
import app.measure.OrientationListener;
import app.measure.OrientationSensor;
import app.measure.OrientationCollectorKt;
import com.google.android.gms.location.FusedOrientationProviderClient;
import app.location3.DialogActionHandler;
import app.prefs.PreferenceStore;
import prefs.LoggerFactory;
import app.queue.MeterRegistry;
import app.queue.QueueJobCoroutineKt;
import location.reader.LocationReaderManager;
import app.readers.ReaderFlows;
import app.progress.TileDownloadProgress;
import model.ElevationProfile;
import app.units.MeterUnits;
import app.core5.TileCache;
import maps.internal.listeners.LocationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ElevationViewModel extends ElevationViewModel2 {
    public final LocationReaderManager settingsRepository;
    public final double maxElevation;
    public final double minElevation;
    /**
     * setZoomLevel and formatDistance pass values through scaleToRange into this interval, so
     * zooms set that way lie between 100 and 10000.
     */
    public final kotlin.ranges.ClosedFloatingPointRange<Double> clampRange;
    public final OrientationSensor locationListener;
    public final PreferenceStore preferenceStore;
    /**
     * Upper bound on selectionMap entries plus newly requested tiles in requestElevations; once
     * the map holds 4 entries, no further request starts.
     */
    public final int maxSelections;
    public final Object compassFormatter;
    public final MutableStateFlow latLngState;
    public final A8.t_2 sampleFlow;
    /**
     * Holds the tiles of the current request; requestElevations only starts while this set is
     * empty.
     */
    public final MutableStateFlow selectedPoints;
    public final MutableStateFlow loadingState2;
    public final MutableStateFlow chartState;
    public final MutableSharedFlow searchEmitter;
    public final A8.t_2 zoomFlow;
    public final A8.t_2 loadingStateFlow;
    public final A8.t_2 routeFlow;
    public final A8.t_2 pointFlow;
    public final A8.t_2 unitsState;
    public final A8.t_2 titleFlow;
    public final A8.t_2 elevationSourceFlow;
    public final A8.t_2 cacheFlow;
    public final A8.t_2 preferencesFlow;
    public final A8.t_2 mapStateFlow;
    public final A8.t_2 lifecycleFlow;
    public final A8.t_2 locationState;
    public final A8.t_2 loadingFlow;
    public final A8.t_2 targetFlow;
    public final A8.t_2 rangeFlow;
    public final A8.t_2 unitsFlow;
    public final A8.t_2 unitLabelFlow;
    public final A8.t_2 settingsFlow;
    /**
     * Map keyed by tile; requestElevations treats its key set as already handled, and
     * updateLocationState resets it to empty.
     */
    public final MutableStateFlow selectionMap;
    /** Saves the shared chart image. */
    public final app.photo.Delegate imageExporter = new app.photo.Delegate();

    /**
     * Requires LocationReaderManager, LifecycleManager and PurchaseManager instances to exist
     * already; if one is missing, an IllegalArgumentException is thrown before any flow is built.
     */
    public ElevationViewModel(SavedStateHandle stateHandle) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
        this.maxElevation = 1000.0d;
        this.minElevation = 500.0d;
        this.clampRange = kotlin.ranges.RangesKt.rangeTo(100.0d, 10000.0d);
        this.maxSelections = 4;
        this.compassFormatter = this;
        LocationReaderManager locationReaderManager = LocationReaderManager.instance;
        if (locationReaderManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.settingsRepository = locationReaderManager;
        this.locationListener = new OrientationSensor(0);
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.preferenceStore = LoggerFactory.create(lifecycleManager.getLocalizedContext(), "elevation_prefs");
        MeterRegistry jobQueue = MeterRegistry.INSTANCE;
        LifecycleManager lifecycleManager2 = LifecycleManager.instance;
        if (lifecycleManager2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.selectedPoints = StateFlowKt.MutableStateFlow(kotlin.collections.SetsKt.emptySet());
        // When the saved state has no "latLng" entry, this flow starts at null.
        this.latLngState = StateFlowKt.MutableStateFlow(stateHandle.get("latLng"));
        A8.t_2 readerSettings = ReaderFlows.settingsFlow(this.settingsRepository, W.h(this));
        // getMapTypeState returns this flow; it and targetFlow both map the preference store with
        // ValueMapper(11).
        this.rangeFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(11));
        A8.t_2 combineFlows2 = LocationUtils.combineFlows2(W.h(this), this.latLngState, readerSettings, new PairCombiner(1));
        PurchaseManager billingManager = PurchaseManager.instance;
        if (billingManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        A8.t_2 chartFlow = ChartFactory.createChartFlow(billingManager, W.h(this));
        kotlinx.coroutines.CoroutineScope h4 = W.h(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobQueue, "<this>");
        // Starts eagerly with jobQueue.meterState as its value until the meter flow emits, so
        // formatDistance has a unit to read from the start.
        this.unitsFlow = new A8.t_2(FlowKt.stateIn(QueueJobCoroutineKt.meterUnitsFlow(jobQueue), h4, SharingStarted.Companion.getEagerly(), jobQueue.meterState));
        this.chartState = StateFlowKt.MutableStateFlow(null);
        this.selectionMap = StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
        // zoomFlow must be assigned before preferencesFlow, routeFlow, the chart pairing and
        // titleFlow are built from it; moving these lines would pass fields that are still null
        // into those builders.
        this.zoomFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ElevationSettingsMapper(this, 0));
        this.preferencesFlow = LocationUtils.mapFlow(W.h(this), this.zoomFlow, new ElevationSettingsMapper(this, 1));
        kotlinx.coroutines.CoroutineScope h6 = W.h(this);
        this.lifecycleFlow = new A8.t_2(FlowKt.stateIn(FlowKt.callbackFlow(new ListenerRegistrationCoroutine(lifecycleManager2, null)), h6, SharingStarted.Companion.getEagerly(), lifecycleManager2.getAppStartTime()));
        this.loadingFlow = LocationUtils.mapFlow(W.h(this), this.lifecycleFlow, new ValueMapper(8));
        kotlinx.coroutines.CoroutineScope h8 = W.h(this);
        A8.t_2 asStateFlow2 = new A8.t_2(FlowKt.stateIn(OrientationCollectorKt.orientationUpdates(this.locationListener), h8, SharingStarted.Companion.getEagerly(), null));
        this.sampleFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(9));
        this.elevationSourceFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(10));
        this.targetFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(11));
        this.loadingState2 = StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.CoroutineScope h10 = W.h(this);
        A8.t_2 input = this.loadingState;
        LocationReaderManager readerManager = this.settingsRepository;
        this.loadingStateFlow = LocationUtils.combineFlows2(h10, input, this.loadingState2, new PairCombiner(2));
        this.unitLabelFlow = LocationUtils.mapFlow(W.h(this), this.latLngState, new ValueMapper(12));
        this.cacheFlow = LocationUtils.mapFlow(W.h(this), this.loadingState2, new ValueMapper(13));
        // Orientation updates, the sample setting and the elevation source are combined first;
        // that result joins the location-and-settings pair and the zoom to form routeFlow, which
        // unitsState maps into the point list that requestElevations reads.
        A8.t_2 combineFlows3 = LocationUtils.combineFlows3(W.h(this), asStateFlow2, this.sampleFlow, this.elevationSourceFlow, new ElevationComputation(0));
        this.routeFlow = LocationUtils.combineFlows3(W.h(this), combineFlows2, this.zoomFlow, combineFlows3, new ElevationComputation(1));
        // This zoom-and-chart pairing feeds both pointFlow and locationState.
        A8.t_2 combineFlows22 = LocationUtils.combineFlows2(W.h(this), this.zoomFlow, chartFlow, new DialogActionHandler(3, this));
        this.pointFlow = LocationUtils.combineFlows3(W.h(this), combineFlows22, this.chartState, this.loadingState, new ElevationComputation(2));
        this.unitsState = LocationUtils.mapFlow(W.h(this), this.routeFlow, new ValueMapper(14));
        this.locationState = LocationUtils.combineFlows3(W.h(this), this.unitsState, this.selectionMap, combineFlows22, new ElevationComputation(3));
        this.titleFlow = LocationUtils.combineFlows3(W.h(this), this.locationState, this.zoomFlow, this.unitsFlow, new ElevationComputation(4));
        this.mapStateFlow = LocationUtils.mapFlow(W.h(this), this.latLngState, new ElevationSettingsMapper(this, 3));
        this.settingsFlow = LocationUtils.combineFlows2(W.h(this), this.locationState, this.unitsFlow, new PairCombiner(3));
        // No replay and no buffer: with a collector present, emit waits until the value is
        // received, and a value emitted while nothing collects is dropped.
        this.searchEmitter = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        ElevationTileStore elevationCache = readerManager.elevationCache;
        elevationCache.getClass();
        TileCache tileCache = elevationCache.networkSource;
        tileCache.getClass();
        ((Set) tileCache.getListeners()).add(this);
        BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMapState(this, null));
        BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRouteState(this, null));
    }

    @Override
    public final A8.t_2 getCacheState() {
        return this.cacheFlow;
    }

    @Override
    public final MutableStateFlow getChartState() {
        return this.chartState;
    }

    @Override
    public final StateFlow getElevationSource() {
        return this.elevationSourceFlow;
    }

    /**
     * Returns the combined flow, not the inherited loadingState it is built from.
     */
    @Override
    public final A8.t_2 getLoadingState() {
        return this.loadingStateFlow;
    }

    @Override
    public final StateFlow getMapState() {
        return this.mapStateFlow;
    }

    /**
     * Returns rangeFlow; this class has no separate map-type flow.
     */
    @Override
    public final A8.t_2 getMapTypeState() {
        return this.rangeFlow;
    }

    @Override
    public final A8.t_2 getPointState() {
        return this.pointFlow;
    }

    @Override
    public final A8.t_2 getPreferences() {
        return this.preferencesFlow;
    }

    @Override
    public final StateFlow getRouteState() {
        return this.routeFlow;
    }

    @Override
    public final MutableSharedFlow getSearchState() {
        return this.searchEmitter;
    }

    @Override
    public final StateFlow getSampleState() {
        return this.sampleFlow;
    }

    @Override
    public final StateFlow getSettingsState() {
        return this.settingsFlow;
    }

    @Override
    public final A8.t_2 getTargetState() {
        return this.targetFlow;
    }

    @Override
    public final A8.t_2 getTitleState() {
        return this.titleFlow;
    }

    @Override
    public final A8.t_2 getUnitLabel() {
        return this.unitLabelFlow;
    }

    @Override
    public final StateFlow getUnitsState() {
        return this.unitsState;
    }

    @Override
    public final void selectPoint(kotlin.jvm.functions.Function1 point) {
        // Runs ShareChartTask with the given callback through launchInScope.
        launchInScope(new ShareChartTask(point, this, null));
    }

    @Override
    public final void setLoading(boolean z) {
        // Writes through preferenceStore, and readers see the change through the flows mapped from
        // its observe.
        PreferenceBooleanSetter preferenceBooleanSetter = new PreferenceBooleanSetter(0, z);
        this.preferenceStore.applyEdits(preferenceBooleanSetter);
    }

    @Override
    public final void setZoomLevel(double d) {
        double scaleToRange = scaleToRange(d);
        // Skips the write when the scaled value equals the current zoom; for example,
        // setZoomLevel(0.5) called twice writes 5050 only once.
        if (scaleToRange != ((Number) ((StateFlow) this.zoomFlow.a).getValue()).doubleValue()) {
            ElevationSampleSetter zoomLevelSetter = new ElevationSampleSetter(scaleToRange);
            this.preferenceStore.applyEdits(zoomLevelSetter);
        }
    }

    @Override
    public final void setMapTypeIndex(int i) {
        PreferenceIntSetter directionSetter = new PreferenceIntSetter(i, 0);
        this.preferenceStore.applyEdits(directionSetter);
    }

    /**
     * Clears selectionMap only when loadingFlow is true and processingState is false; onResume
     * calls this.
     */
    public final void updateLocationState() {
        if ((Boolean) ((StateFlow) this.loadingFlow.a).getValue() && !(Boolean) ((StateFlow) this.processingState.a).getValue()) {
            java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
            MutableStateFlow booleanState = this.selectionMap;
            booleanState.getClass();
            booleanState.setValue(emptyMap);
        }
    }

    @Override
    public final void clearSelection() {
        // Sends the current latLng value, which may be null, to searchEmitter through sendEvent;
        // no state changes here.
        sendEvent(this.searchEmitter, this.latLngState.getValue());
    }

    @Override
    public final void refreshElevation() {
        requestElevations(true);
    }

    @Override
    public final void onCleared() {
        LocationReaderManager locationReaderManager = this.settingsRepository;
        locationReaderManager.getClass();
        ElevationTileStore elevationCache = locationReaderManager.elevationCache;
        elevationCache.getClass();
        TileCache tileCache = elevationCache.networkSource;
        tileCache.getClass();
        ((Set) tileCache.getListeners()).remove(this);
        // A pending download snapshot is handed to RunElevationDelete on a scope built from the
        // process lifecycle rather than from this view model.
        TileDownloadProgress readerSnapshot = (TileDownloadProgress) this.loadingState2.getValue();
        if (readerSnapshot != null) {
            LifecycleManager lifecycleManager = LifecycleManager.instance;
            if (lifecycleManager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            BuildersKt.launch(W.f(lifecycleManager.processLifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunElevationDelete(this, readerSnapshot, null));
        }
    }

    @Override
    public final void onInit() {
        BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebounceElevationDelay(this, null));
        // The profile in locationState is cast and read directly, so it must be non-null here;
        // elevations are requested unforced only when some are missing.
        if (((ElevationProfile) ((StateFlow) this.locationState.a).getValue()).hasMissingElevation) {
            requestElevations(false);
        }
    }

    @Override
    public final void release() {
        // Only a snapshot that has a tile restarts a request; a null snapshot or a null tile does
        // nothing.
        TileDownloadProgress readerSnapshot = (TileDownloadProgress) this.loadingState2.getValue();
        if (readerSnapshot != null) {
            LatLngTile latLngTile = readerSnapshot.tile;
            if (latLngTile != null) {
                launchInScope(new RunElevationRequest(this, latLngTile, null));
            }
        }
    }

    @Override
    public final void resetChart() {
        ElevationSettingsMapper resetFunction = new ElevationSettingsMapper(this, 2);
        this.preferenceStore.applyEdits(resetFunction);
    }

    /**
     * z forces a request even when a chart already exists. The checks run in order: nothing in
     * flight, at least one point, chart absent or forced, fewer than maxSelections entries and
     * processingState true; if any fails, the method returns without changing anything.
     */
    public final void requestElevations(boolean z) {
        List list = (List) ((StateFlow) this.unitsState.a).getValue();
        MutableStateFlow booleanState2 = this.selectedPoints;
        if (((Collection) booleanState2.getValue()).isEmpty() && !list.isEmpty()) {
            MutableStateFlow chart = this.chartState;
            if (chart.getValue() == null || z) {
                MutableStateFlow booleanState = this.selectionMap;
                int size = ((Map) booleanState.getValue()).size();
                int max = this.maxSelections;
                if (size < max && (Boolean) ((StateFlow) this.processingState.a).getValue()) {
                    Iterable points = (Iterable) list;
                    // Points are turned into tiles and deduplicated, so several points on one tile
                    // use a single request slot.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                    for (LatLng2 point : (Iterable<LatLng2>) points) {
                        arrayList.add(point.toTile());
                    }
                    Set set = CollectionsKt.toSet(arrayList);
                    Collection collection = ((Map) booleanState.getValue()).keySet();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collection, "elements");
                    // Keys not yet present in the selection
                    Set remaining;
                    // Both branches compute the new tiles minus the keys already in selectionMap
                    // and keep the tiles' iteration order.
                    if (collection.isEmpty()) {
                        remaining = CollectionsKt.toSet(set);
                    } else {
                        LinkedHashSet difference;
                        if (collection instanceof Set) {
                            difference = new LinkedHashSet<>();
                            for (Object key : set) {
                                if (!collection.contains(key)) {
                                    difference.add(key);
                                }
                            }
                        } else {
                            difference = new LinkedHashSet<>(set);
                            difference.removeAll(collection);
                        }
                        remaining = difference;
                    }
                    List take = CollectionsKt.toList(remaining);
                    int total = ((Map) booleanState.getValue()).size() + take.size();
                    // Example: with 3 map entries and 2 new tiles, the total of 5 exceeds 4, so
                    // only the first 4 - 3 = 1 tile is kept.
                    if (total > max) {
                        take = take.subList(0, max - ((Map) booleanState.getValue()).size());
                    }
                    if (take.isEmpty()) {
                        return;
                    }
                    // Whether a chart existed is captured before the chart is cleared and then
                    // passed to TileLoader. selectedPoints is set before the launch, so a second
                    // call sees a request in flight and returns.
                    boolean z2 = chart.getValue() != null;
                    chart.setValue(null);
                    Set set2 = CollectionsKt.toSet((Iterable) take);
                    booleanState2.getClass();
                    booleanState2.setValue(set2);
                    launchInScope(new TileLoader(this, take, z2, null));
                }
            }
        }
    }

    /**
     * Clamps d to 0..1 and maps it linearly onto clampRange: 0.25 gives 100 + 9900 * 0.25 = 2575,
     * -0.2 gives 100 and 1.5 gives 10000.
     */
    public final double scaleToRange(double d) {
        double fraction = kotlin.ranges.RangesKt.coerceIn(d, 0.0d, 1.0d);
        kotlin.ranges.ClosedFloatingPointRange<Double> range = this.clampRange;
        double start = Double.valueOf(range.getStart()).doubleValue();
        return (Double.valueOf(range.getEndInclusive()).doubleValue() - Double.valueOf(range.getStart()).doubleValue()) * fraction + start;
    }

    @Override
    public final String formatBearing(int i) {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append((char) 176);
        sb.append(' ');
        if (23 <= i && i < 67) {
            str = "NE";
        } else {
            if (67 <= i && i < 113) {
                str = "E";
            } else {
                if (113 <= i && i < 157) {
                    str = "SE";
                } else {
                    if (157 <= i && i < 203) {
                        str = "S";
                    } else {
                        if (203 <= i && i < 247) {
                            str = "SW";
                        } else {
                            if (247 <= i && i < 293) {
                                str = "W";
                            } else {
                                str = (293 <= i && i < 337) ? "NW" : "N";
                            }
                        }
                    }
                }
            }
        }
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final String formatDistance(double d) {
        // d is scaled with scaleToRange before formatting, so it is treated as a 0..1 fraction;
        // the unit comes from the current value of unitsFlow.
        MeterUnits unitFormatter = (MeterUnits) ((StateFlow) this.unitsFlow.a).getValue();
        return unitFormatter.distanceUnit.format(scaleToRange(d));
    }

    @Override
    public final void onResume() {
        OrientationSensor locationListenerHolder = this.locationListener;
        // Only when the sensor is flagged stopped are its orientation updates removed from the
        // client and the flag cleared; updateLocationState then runs in every case.
        if (locationListenerHolder.stopped) {
            FusedOrientationProviderClient taskClient = (FusedOrientationProviderClient) locationListenerHolder.client;
            taskClient.getClass();
            OrientationListener locationCallback = (OrientationListener) locationListenerHolder.handle;
            taskClient.removeOrientationUpdates(locationCallback);
            locationListenerHolder.stopped = false;
        }
        updateLocationState();
    }
}
