package app.elevation;

import A8.C_2;
import A8.E_2;

import androidx.lifecycle.T_2;
import androidx.lifecycle.W;

import app.billing.BillingManager;
import app.cache.ElevationCache;
import app.charts.ChartFactory;
import app.flowfns.PairCombiner;
import app.flowmappers.ValueMapper;
import app.geo.LatLng2;
import app.geo.LatLngTile;
import app.lifecycle.LifecycleManager;
import app.lifecycle.ListenerRegistrationCoroutine;
import app.location.ElevationLocationCallback;
import app.location.LocationListenerHolder;
import app.location.RegisterListenerJob;
import app.mapstate.MapStateMapper;
import app.prefs.PreferenceStore;
import app.prefstore.PrefsFactory;
import app.queue.JobQueue;
import app.queue.QueueJobCoroutine;
import app.queues.BoundedQueue;
import location.reader.LocationReaderManager;
import app.readers.ReaderFlows;
import app.readerstate.ReaderSnapshot;
import app.readerstate.ReaderStatus;
import app.readerstate.UnitFormatter;
import app.tiles.TileCache;
import maps.internal.listeners.LocationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ElevationViewModel extends BaseElevationViewModel {
    public final LocationReaderManager settingsRepository;
    public final double maxElevation;
    public final double minElevation;
    public final s8.a_2 clampRange;
    public final BoundedQueue locationSource;
    public final LocationListenerHolder locationListener;
    public final PreferenceStore preferenceStore;
    public final int maxSelections;
    public final BillingManager compassFormatter;
    public final E_2 latLngState;
    public final A8.t_2 sampleFlow;
    public final E_2 selectedPoints;
    public final E_2 loadingState2;
    public final E_2 chartState;
    public final A8.x_2 searchEmitter;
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
    public final E_2 selectionMap;

    public ElevationViewModel(T_2 stateHandle) {
        super();
        n8.g_2.f(stateHandle, "stateHandle");
        this.maxElevation = 1000.0d;
        this.minElevation = 500.0d;
        // Zoom fractions from 0 to 1 are mapped onto 100 to 10000.
        this.clampRange = new s8.a_2(100.0d, 10000.0d);
        this.maxSelections = 4;
        // Five slots in the location source queue.
        this.locationSource = new BoundedQueue(5);
        this.compassFormatter = new BillingManager(23);
        LocationReaderManager locationReaderManager = LocationReaderManager.instance;
        // These singletons must already exist when the view model is built; otherwise construction
        // fails at once.
        if (locationReaderManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.settingsRepository = locationReaderManager;
        this.locationListener = new LocationListenerHolder(0);
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Zoom, direction, loading and chart settings are kept in their own "elevation_prefs"
        // store.
        this.preferenceStore = PrefsFactory.create(lifecycleManager.getLocalizedContext(), "elevation_prefs");
        JobQueue jobQueue = JobQueue.instance;
        LifecycleManager lifecycleManager2 = LifecycleManager.instance;
        if (lifecycleManager2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.selectedPoints = A8.y_2.b(a8.t_2.a);
        // The initial point comes from the saved state under "latLng" and may be null.
        this.latLngState = A8.y_2.b(stateHandle.b("latLng"));
        A8.t_2 readerSettings = ReaderFlows.settingsFlow(this.settingsRepository, W.h(this));
        this.rangeFlow = ReaderFlows.mapTypeFlow(this.settingsRepository, W.h(this));
        A8.t_2 combineFlows2 = LocationUtils.combineFlows2(W.h(this), this.latLngState, readerSettings, new PairCombiner(1));
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        A8.t_2 chartFlow = ChartFactory.createChartFlow(billingManager, W.h(this));
        B0.a_2 h4 = W.h(this);
        n8.g_2.f(jobQueue, "<this>");
        // Units start from the job queue scope's current value and follow its updates.
        this.unitsFlow = A8.y_2.i(A8.y_2.d(new QueueJobCoroutine(jobQueue, null)), h4, jobQueue.scope);
        this.chartState = A8.y_2.b(null);
        this.selectionMap = A8.y_2.b(a8.s_2.a);
        this.zoomFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ViewModelFunction(this, 0));
        this.preferencesFlow = LocationUtils.mapFlow(W.h(this), this.zoomFlow, new ViewModelFunction(this, 1));
        B0.a_2 h6 = W.h(this);
        this.lifecycleFlow = A8.y_2.i(A8.y_2.d(new ListenerRegistrationCoroutine(lifecycleManager2, null)), h6, lifecycleManager2.getAppStartTime());
        this.loadingFlow = LocationUtils.mapFlow(W.h(this), this.lifecycleFlow, new ValueMapper(8));
        B0.a_2 h8 = W.h(this);
        A8.t_2 asStateFlow2 = A8.y_2.i(A8.y_2.d(new RegisterListenerJob(this.locationListener, null)), h8, null);
        this.sampleFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(9));
        this.elevationSourceFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(10));
        this.targetFlow = LocationUtils.mapFlow(W.h(this), this.preferenceStore.observe(W.h(this)), new ValueMapper(11));
        this.loadingState2 = A8.y_2.b(null);
        B0.a_2 h10 = W.h(this);
        A8.t_2 input = this.inputFlow;
        LocationReaderManager readerManager = this.settingsRepository;
        this.loadingStateFlow = LocationUtils.combineFlows2(h10, input, this.loadingState2, new PairCombiner(2));
        this.unitLabelFlow = LocationUtils.mapFlow(W.h(this), this.latLngState, new ValueMapper(12));
        this.cacheFlow = LocationUtils.mapFlow(W.h(this), this.loadingState2, new ValueMapper(13));
        A8.t_2 combineFlows3 = LocationUtils.combineFlows3(W.h(this), asStateFlow2, this.sampleFlow, this.elevationSourceFlow, new TripleCombiner(0));
        // The route depends on position plus reader settings, zoom, and the location, sample and
        // source flows; any change recomputes it.
        this.routeFlow = LocationUtils.combineFlows3(W.h(this), combineFlows2, this.zoomFlow, combineFlows3, new TripleCombiner(1));
        A8.t_2 combineFlows22 = LocationUtils.combineFlows2(W.h(this), this.zoomFlow, chartFlow, new MapStateMapper(3, this));
        this.pointFlow = LocationUtils.combineFlows3(W.h(this), combineFlows22, this.chartState, this.inputFlow, new TripleCombiner(2));
        this.unitsState = LocationUtils.mapFlow(W.h(this), this.routeFlow, new ValueMapper(14));
        this.locationState = LocationUtils.combineFlows3(W.h(this), this.unitsState, this.selectionMap, combineFlows22, new TripleCombiner(3));
        this.titleFlow = LocationUtils.combineFlows3(W.h(this), this.locationState, this.zoomFlow, this.unitsFlow, new TripleCombiner(4));
        this.mapStateFlow = LocationUtils.mapFlow(W.h(this), this.latLngState, new ViewModelFunction(this, 3));
        this.settingsFlow = LocationUtils.combineFlows2(W.h(this), this.locationState, this.unitsFlow, new PairCombiner(3));
        this.searchEmitter = A8.y_2.a(7);
        ElevationCache elevationCache = readerManager.elevationCache;
        elevationCache.getClass();
        TileCache tileCache = elevationCache.networkSource;
        tileCache.getClass();
        ((Set) tileCache.listeners).add(this);
        // Both observers run for the view model's scope lifetime.
        x8.x_2.p(W.h(this), null, new ObserveMapState(this, null), 3);
        x8.x_2.p(W.h(this), null, new ObserveRouteState(this, null), 3);
    }

    @Override
    public final A8.t_2 getCacheState() {
        return this.cacheFlow;
    }

    @Override
    public final A8.s_2 getChartState() {
        return this.chartState;
    }

    @Override
    public final C_2 getElevationSource() {
        return this.elevationSourceFlow;
    }

    @Override
    public final A8.t_2 getLoadingState() {
        return this.loadingStateFlow;
    }

    @Override
    public final C_2 getMapState() {
        return this.mapStateFlow;
    }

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
    public final C_2 getRouteState() {
        return this.routeFlow;
    }

    @Override
    public final A8.x_2 getSearchState() {
        return this.searchEmitter;
    }

    @Override
    public final C_2 getSampleState() {
        return this.sampleFlow;
    }

    @Override
    public final C_2 getSettingsState() {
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
    public final C_2 getUnitsState() {
        return this.unitsState;
    }

    @Override
    public final void selectPoint(ElevationPoint point) {
        launchInScope(new ShareChartTask(point, this, null));
    }

    @Override
    public final void setLoading(boolean z) {
        PreferenceBooleanSetter preferenceBooleanSetter = new PreferenceBooleanSetter(0, z);
        this.preferenceStore.applyEdits(preferenceBooleanSetter);
    }

    @Override
    public final void setZoomLevel(double d) {
        double scaleToRange = scaleToRange(d);
        // Preferences are written only when the scaled zoom differs from the stored one, avoiding
        // redundant emissions.
        if (scaleToRange != ((Number) ((E_2) this.zoomFlow.a).getValue()).doubleValue()) {
            ZoomLevelSetter zoomLevelSetter = new ZoomLevelSetter(scaleToRange);
            this.preferenceStore.applyEdits(zoomLevelSetter);
        }
    }

    @Override
    public final void setMapTypeIndex(int i) {
        DirectionSetter directionSetter = new DirectionSetter(i, 0);
        this.preferenceStore.applyEdits(directionSetter);
    }

    public final void updateLocationState() {
        // Clears the selection map only while loading is true and no processing is under way.
        if ((Boolean) ((E_2) this.loadingFlow.a).getValue() && !(Boolean) ((E_2) this.processingState.a).getValue()) {
            a8.s_2 emptyMap = a8.s_2.a;
            E_2 booleanState = this.selectionMap;
            booleanState.getClass();
            booleanState.h(null, emptyMap);
        }
    }

    @Override
    public final void clearSelection() {
        emitTo(this.searchEmitter, this.latLngState.getValue());
    }

    @Override
    public final void reloadElevations() {
        requestElevations(true);
    }

    @Override
    public final void f() {
        LocationReaderManager locationReaderManager = this.settingsRepository;
        locationReaderManager.getClass();
        ElevationCache elevationCache = locationReaderManager.elevationCache;
        elevationCache.getClass();
        TileCache tileCache = elevationCache.networkSource;
        tileCache.getClass();
        ((Set) tileCache.listeners).remove(this);
        ReaderSnapshot readerSnapshot = (ReaderSnapshot) this.loadingState2.getValue();
        if (readerSnapshot != null) {
            LifecycleManager lifecycleManager = LifecycleManager.instance;
            if (lifecycleManager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            x8.x_2.p(W.f(lifecycleManager.processLifecycle), null, new RunElevationDelete(this, readerSnapshot, null), 3);
        }
    }

    @Override
    public final void onInit() {
        x8.x_2.p(W.h(this), null, new DebounceElevationDelay(this, null), 3);
        // Starts a request only when the reader is running; the delay job is launched in every
        // case.
        if (((ReaderStatus) ((E_2) this.locationState.a).getValue()).running) {
            requestElevations(false);
        }
    }

    @Override
    public final void release() {
        ReaderSnapshot readerSnapshot = (ReaderSnapshot) this.loadingState2.getValue();
        if (readerSnapshot != null) {
            LatLngTile latLngTile = readerSnapshot.tile;
            if (latLngTile != null) {
                launchInScope(new RunElevationRequest(this, latLngTile, null));
            }
        }
    }

    @Override
    public final void resetChart() {
        ViewModelFunction resetFunction = new ViewModelFunction(this, 2);
        this.preferenceStore.applyEdits(resetFunction);
    }

    /**
     * Requests tiles for route points not yet selected, up to maxSelections entries in the
     * selection map. Skips when a request is pending, the route is empty, the chart exists and
     * force is false, or processing is off.
     */
    public final void requestElevations(boolean z) {
        List list = (List) ((E_2) this.unitsState.a).getValue();
        E_2 booleanState2 = this.selectedPoints;
        if (((Collection) booleanState2.getValue()).isEmpty() && !list.isEmpty()) {
            E_2 chart = this.chartState;
            if (chart.getValue() == null || z) {
                E_2 booleanState = this.selectionMap;
                int size = ((Map) booleanState.getValue()).size();
                int max = this.maxSelections;
                if (size < max && (Boolean) ((E_2) this.processingState.a).getValue()) {
                    Iterable points = (Iterable) list;
                    ArrayList arrayList = new ArrayList<>(a8.k_2.E0(points, 10));
                    for (LatLng2 point : (Iterable<LatLng2>) points) {
                        arrayList.add(point.toKey());
                    }
                    // Converting to a set drops duplicate keys while keeping route order.
                    Set set = a8.i_2.k1(arrayList);
                    Collection collection = ((Map) booleanState.getValue()).keySet();
                    n8.g_2.f(collection, "elements");
                    // Keys not yet present in the selection
                    Set remaining;
                    // The set-contains path avoids repeated scans when the existing keys form a
                    // set; both paths yield the same order.
                    if (collection.isEmpty()) {
                        remaining = a8.i_2.k1(set);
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
                    List take = a8.i_2.g1(remaining);
                    int total = ((Map) booleanState.getValue()).size() + take.size();
                    // Trims so the total stays at most max, e.g. 3 selected and 4 new with max 4
                    // keeps 1.
                    if (total > max) {
                        take = take.subList(0, max - ((Map) booleanState.getValue()).size());
                    }
                    if (take.isEmpty()) {
                        return;
                    }
                    // Remembers whether a chart was shown before clearing it, so the loader can
                    // tell a refresh from a first load.
                    boolean z2 = chart.getValue() != null;
                    chart.g(null);
                    Set set2 = a8.i_2.k1((Iterable) take);
                    booleanState2.getClass();
                    // Marks the batch pending before launching, which blocks a second request
                    // until it is cleared.
                    booleanState2.h(null, set2);
                    launchInScope(new TileLoader(this, take, z2, null));
                }
            }
        }
    }

    /**
     * Clamps to 0..1 then scales linearly, e.g. 0.5 gives 100 + 9900 × 0.5 = 5050.
     */
    public final double scaleToRange(double d) {
        double fraction = N4.g_2.f(d, 0.0d, 1.0d);
        s8.a_2 range = this.clampRange;
        double start = Double.valueOf(range.a).doubleValue();
        return (Double.valueOf(range.b).doubleValue() - Double.valueOf(range.a).doubleValue()) * fraction + start;
    }

    @Override
    public final String formatBearing(int i) {
        String str;
        this.compassFormatter.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        // Character 176 is the degree sign, giving text like "90° E".
        sb.append((char) 176);
        sb.append(' ');
        // Each sector spans about 45 degrees with lower bound inclusive; anything below 23, from
        // 337 up, or negative falls to "N".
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
        UnitFormatter unitFormatter = (UnitFormatter) ((E_2) this.unitsFlow.a).getValue();
        return unitFormatter.formatter.format(scaleToRange(d));
    }

    @Override
    public final void onResume() {
        LocationListenerHolder locationListenerHolder = this.locationListener;
        // Removes the location listener only if it was registered, then clears the flag so it is
        // not removed twice.
        if (locationListenerHolder.registered) {
            C4.g_2 taskClient = (T4.a_2) locationListenerHolder.client;
            taskClient.getClass();
            String simpleName = ElevationLocationCallback.class.getSimpleName();
            ElevationLocationCallback locationCallback = (ElevationLocationCallback) locationListenerHolder.listener;
            F4.n_2.j(locationCallback, "Listener must not be null");
            F4.n_2.g(simpleName, "Listener type must not be empty");
            // Completion of the removal is reported to the queue's shared completion listener.
            taskClient.c(new D4.i_2(locationCallback, simpleName), 2440).j(T4.c_2.c, BoundedQueue.completionListener);
            locationListenerHolder.registered = false;
        }
        updateLocationState();
    }
}
