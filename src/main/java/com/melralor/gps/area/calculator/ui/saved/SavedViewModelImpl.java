/*
 * Builds the saved-measurement list as one StateFlow combined from a selection flag, a
 * last-location flow and three flows mapped from the preference store. Each user action becomes a
 * job handed to launchInScope. Sort and filter choices are written back to the same preference
 * store the mapped flows observe, so they reach the list through those flows rather than by direct
 * calls. The constructor must build every input flow before locationState, whose initial value
 * reads them all. It registers the instance as a repository observer, and onCleared removes it.
 */
package com.melralor.gps.area.calculator.ui.saved;

import app.flow.CoroutineHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

import app.navigation.DeepLinkBuilder;

import app.prefs.PrefsStore;

import app.prefs.PreferenceStore;

import saved.tasks.CollectSavedLocationsJob;
import saved.tasks.CopySavedLocationJob;
import saved.tasks.DeleteMeasurementAction;
import saved.tasks.ExportMeasurementsAction;
import saved.tasks.ImportFilesJob;
import saved.tasks.RefreshDataAction;
import saved.tasks.SavedListMapper;
import saved.tasks.SavedViewModel;
import saved.tasks.UpdateSavedStateLoop;

import android.net.Uri;

import androidx.lifecycle.LifecycleScopes;

import app.util2.AppHelper;

import location.reader.LastLocationSyncCoroutineKt;
import location.reader.LocationReaderManager;

import app.measurement.model.MeasurementSummary;
import analytics.bridge.InputDialogHelper;
import model.SortType;

import java.util.List;
import java.util.Set;

import app.core2.ContextFormatter;

import app.cache.FileStore;

import app.measurements.data.MeasurementRepository;

import maps.internal.listeners.LocationUtils;

import mapper.ModelMapper;

import exporting.ExporterType;

import app.features.FeatureLambda;

import mappers.PreferenceMapper;

import kotlin.jvm.internal.Intrinsics;

public final class SavedViewModelImpl extends SavedViewModel {
    public final MeasurementRepository databaseManager;
    public final FileStore fileManager;
    public final DeepLinkBuilder deepLinkBuilder;
    public final ContextFormatter formatter;
    public final InputDialogHelper inputDialogHelper;
    public final ModelMapper mapper;
    public final AppHelper appHelper;
    public final PrefsStore dataStore;
    /**
     * Exposed through getExportState and also one of the combined inputs to locationState.
     */
    public final StateFlow exportState;
    public final MutableSharedFlow deleteState;
    /**
     * First input to the combine; any change to it recomputes the list.
     */
    public final MutableStateFlow selectionState;
    public final StateFlow locationState;

    public SavedViewModelImpl(MeasurementRepository databaseManager, FileStore fileManager, DeepLinkBuilder deepLinkBuilder,
            ContextFormatter formatter, LocationReaderManager locationReaderManager, InputDialogHelper inputDialogHelper,
            ModelMapper modelMapper, AppHelper appHelper, PrefsStore dataStore) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.databaseManager = databaseManager;
        this.fileManager = fileManager;
        this.deepLinkBuilder = deepLinkBuilder;
        this.formatter = formatter;
        this.inputDialogHelper = inputDialogHelper;
        this.mapper = modelMapper;
        this.appHelper = appHelper;
        this.dataStore = dataStore;
        CoroutineScope firstScope = LifecycleScopes.viewModelScope(this);
        CoroutineScope firstObserveScope = LifecycleScopes.viewModelScope(this);
        PreferenceStore preferenceStore = (PreferenceStore) dataStore;
        // Each preference-backed StateFlow observes the store separately and applies its own
        // PreferenceMapper variant; 16, 17 and 18 stay distinct per flow.
        StateFlow m4 = LocationUtils.mapStateIn(firstScope, preferenceStore.observe(firstObserveScope), new PreferenceMapper(16));
        exportState = LocationUtils.mapStateIn(LifecycleScopes.viewModelScope(this), preferenceStore.observe(LifecycleScopes.viewModelScope(this)), new PreferenceMapper(17));
        CoroutineScope locationScope = LifecycleScopes.viewModelScope(this);
        // Until the producer running lastLocationSyncCoroutine emits, this state holds the
        // location returned synchronously by getLastLocation.
        StateFlow t3 = CoroutineHelper.stateIn(CoroutineHelper.flowOf((scope, cont) -> LastLocationSyncCoroutineKt.lastLocationSyncCoroutine((ProducerScope) scope, locationReaderManager, (Continuation) cont)), locationScope, locationReaderManager.getLastLocation());
        StateFlow m5 = LocationUtils.mapStateIn(LifecycleScopes.viewModelScope(this), preferenceStore.observe(LifecycleScopes.viewModelScope(this)), new PreferenceMapper(18));
        // deleteState is a shared-flow emitter rather than a state, so it has no current value,
        // and the fragment reads it only as emissions.
        deleteState = CoroutineHelper.createEmitter(7);
        selectionState = CoroutineHelper.createBooleanState(null);
        CoroutineScope combinedScope = LifecycleScopes.viewModelScope(this);
        SavedListMapper savedListMapper = new SavedListMapper(this);
        // The array order is the argument order of SavedListMapper.invoke, and the initial call
        // below repeats it; changing one without the other would feed inputs to the wrong
        // parameters. combine emits only after every input has a value, which a StateFlow always
        // has.
        Flow[] flows = {selectionState, t3, m5, exportState, m4};
        // The initial value is computed from the current values of all combined flows.
        locationState = CoroutineHelper.stateIn(FlowKt.combine(flows[0], flows[1], flows[2], flows[3], flows[4], (a, b, c, d, e, cont) -> savedListMapper.invoke(a, b, c, d, e)), combinedScope,
                savedListMapper.invoke(selectionState.getValue(), t3.getValue(), m5.getValue(), exportState.getValue(), m4.getValue()));
        // Registered only after every flow exists, so a callback finds every field set; the
        // matching removal is in onCleared.
        databaseManager.observers.add(this);
    }

    @Override
    public final void onCleared() {
        MeasurementRepository measurementRepository = databaseManager;
        measurementRepository.getClass();
        // Without this removal, the repository's observers collection would keep the cleared view
        // model reachable.
        measurementRepository.observers.remove(this);
    }

    /** Each start of the screen (StateHolder.onStart) reloads the list from the repository. */
    @Override
    public final void onInit() {
        // Runs the same job as clearSelection.
        clearSelection();
    }

    @Override
    public final void clearSelection() {
        // Each action method builds a fresh job object that captures this view model and its
        // arguments, then passes it to launchInScope.
        launchInScope((scope, cont) -> new UpdateSavedStateLoop(this).run((Continuation) cont));
    }

    @Override
    public final void refresh() {
        launchInScope((scope, cont) -> new RefreshDataAction(this).run((Continuation) cont));
    }

    @Override
    public final void deleteMeasurement(MeasurementSummary measurement) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");
        launchInScope((scope, cont) -> new DeleteMeasurementAction(this, measurement).run((Continuation) cont));
    }

    @Override
    public final void exportMeasurements(List measurements, ExporterType exporterType) {
        Intrinsics.checkNotNullParameter(measurements, "measurements");
        Intrinsics.checkNotNullParameter(exporterType, "exporterType");
        launchInScope((scope, cont) -> new ExportMeasurementsAction(measurements, this, exporterType).run((Continuation) cont));
    }

    @Override
    public final StateFlow getExportState() {
        return exportState;
    }

    @Override
    public final MutableSharedFlow getDeleteState() {
        return deleteState;
    }

    @Override
    public final StateFlow getLocationState() {
        return locationState;
    }

    @Override
    public final void importFile(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        launchInScope((scope, cont) -> new ImportFilesJob(this, uri).run((Continuation) cont));
    }

    @Override
    public final void deleteMeasurements(List measurements) {
        Intrinsics.checkNotNullParameter(measurements, "measurements");
        // The list delete runs CollectSavedLocationsJob; the single-item delete uses
        // DeleteMeasurementAction instead.
        launchInScope((scope, cont) -> new CollectSavedLocationsJob(measurements, this).run((Continuation) cont));
    }

    @Override
    public final void updateSelection(Set filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        // The edit goes to dataStore, the same store the three mapped flows observe, so the list
        // is recomputed through them; nothing is changed here directly.
        FeatureLambda preferenceEdit = new FeatureLambda(5, filters);
        ((PreferenceStore) dataStore).applyEdits(preferenceEdit);
    }

    @Override
    public final void renameLocation(MeasurementSummary measurement, String name) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");
        // A blank name comes from the rename dialog as null: nothing is renamed.
        if (name == null) {
            return;
        }
        // The name is passed as given to CopySavedLocationJob, together with the measurement.
        launchInScope((scope, cont) -> new CopySavedLocationJob(this, measurement, name).run((Continuation) cont));
    }

    @Override
    public final void updateSortType(SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Follows the same path as updateSelection, with edit variant 6 carrying the sort type.
        FeatureLambda preferenceEdit = new FeatureLambda(6, sortType);
        ((PreferenceStore) dataStore).applyEdits(preferenceEdit);
    }
}
