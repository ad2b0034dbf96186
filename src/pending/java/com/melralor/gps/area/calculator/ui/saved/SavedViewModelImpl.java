package com.melralor.gps.area.calculator.ui.saved;

import app.flow.BooleanState;
import app.flow.CoroutineHelper;
import flow.DataFlow;
import app.flow.Emitter;
import flow.ReadableState;
import flow.SharedState;

import app.navigation.DeepLinkBuilder;

import prefs.PrefsStore;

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

import com.google.android.gms.internal.measurement.CombinedFlow;

import analytics.bridge.InputDialogHelper;

import app.util2.AppHelper;

import location.reader.LastLocationSyncCoroutine;
import location.reader.LocationReaderManager;

import app.measurement.model.Measurement;
import model.SortType;

import java.util.List;
import java.util.Set;

import helpers.MeasurementState;

import app.core2.ContextFormatter;

import app.cache.FileStore;

import app.measurements.data.MeasurementRepository;

import maps.internal.listeners.LocationUtils;

import mapping.ModelMapper;

import scopes.ViewModelScope;

import exporting.ExporterType;

import prefedits.PreferenceEdit;

import mappers.PreferenceMapper;

import kotlinjvm.Intrinsics;

/**
 * Holds the state of the saved list. The constructor adds the instance to the repository's
 * observer list and onCleared removes it, so the add and the remove must stay paired.
 */
public final class SavedViewModelImpl extends SavedViewModel {
    public final MeasurementRepository databaseManager;
    public final FileStore fileManager;
    public final DeepLinkBuilder deepLinkBuilder;
    public final ContextFormatter formatter;
    public final InputDialogHelper inputDialogHelper;
    public final ModelMapper mapper;
    public final AppHelper appHelper;
    public final PrefsStore dataStore;
    public final SharedState exportState;
    public final Emitter deleteState;
    public final BooleanState selectionState;
    public final SharedState locationState;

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
        ViewModelScope firstScope = LifecycleScopes.viewModelScope(this);
        ViewModelScope firstObserveScope = LifecycleScopes.viewModelScope(this);
        // dataStore is cast to PreferenceStore here and in updateSelection and updateSortType, so
        // a PrefsStore of any other type fails with ClassCastException.
        PreferenceStore preferenceStore = (PreferenceStore) dataStore;
        // Each preference-backed state observes the store separately and maps it with its own
        // PreferenceMapper; exportState is one of these mapped views.
        SharedState m4 = LocationUtils.mapStateIn(firstScope, preferenceStore.observe(firstObserveScope), new PreferenceMapper(16));
        exportState = LocationUtils.mapStateIn(LifecycleScopes.viewModelScope(this), preferenceStore.observe(LifecycleScopes.viewModelScope(this)), new PreferenceMapper(17));
        ViewModelScope locationScope = LifecycleScopes.viewModelScope(this);
        // Seeded with the tracker's initial value, so this state has a value before any location
        // arrives.
        SharedState t3 = CoroutineHelper.stateIn(CoroutineHelper.flowOf(new LastLocationSyncCoroutine(locationReaderManager, null)), locationScope, locationReaderManager.tracker.initialValue);
        SharedState m5 = LocationUtils.mapStateIn(LifecycleScopes.viewModelScope(this), preferenceStore.observe(LifecycleScopes.viewModelScope(this)), new PreferenceMapper(18));
        deleteState = CoroutineHelper.createEmitter(7);
        selectionState = CoroutineHelper.createBooleanState(null);
        ViewModelScope combinedScope = LifecycleScopes.viewModelScope(this);
        SavedListMapper savedListMapper = new SavedListMapper(this);
        MeasurementState measurementState = new MeasurementState(savedListMapper);
        // The order of these flows must match the order of the initial values passed to
        // combineAndFilter below; change both together.
        DataFlow[] flows = {selectionState, t3, m5, exportState, m4};
        // The initial value is computed from the current values of all combined flows.
        locationState = CoroutineHelper.stateIn(new CombinedFlow(flows, measurementState, 5, false), combinedScope,
                savedListMapper.combineAndFilter(selectionState.getValue(), t3.getValue(), m5.getValue(), exportState.getValue(), m4.getValue()));
        // Registered only after every field is assigned, so no observer callback can see a partly
        // built instance.
        databaseManager.observers.add(this);
    }

    @Override
    public final void onCleared() {
        MeasurementRepository measurementRepository = databaseManager;
        measurementRepository.getClass();
        // Without this removal the repository keeps a reference to the cleared view model.
        measurementRepository.observers.remove(this);
    }

    @Override
    public final void clearSelection() {
        launch(new UpdateSavedStateLoop(this, null));
    }

    @Override
    public final void refresh() {
        launch(new RefreshDataAction(this, null));
    }

    @Override
    public final void deleteMeasurement(Measurement measurement) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");
        launch(new DeleteMeasurementAction(this, measurement, null));
    }

    @Override
    public final void exportMeasurements(List measurements, ExporterType exporterType) {
        Intrinsics.checkNotNullParameter(measurements, "measurements");
        Intrinsics.checkNotNullParameter(exporterType, "exporterType");
        launch(new ExportMeasurementsAction(measurements, this, exporterType, null));
    }

    @Override
    public final ReadableState getExportState() {
        return exportState;
    }

    @Override
    public final Emitter getDeleteState() {
        return deleteState;
    }

    @Override
    public final SharedState getLocationState() {
        return locationState;
    }

    @Override
    public final void importFile(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        launch(new ImportFilesJob(this, uri, null));
    }

    @Override
    public final void deleteMeasurements(List measurements) {
        Intrinsics.checkNotNullParameter(measurements, "measurements");
        launch(new CollectSavedLocationsJob(measurements, this, null));
    }

    @Override
    public final void updateSelection(Set filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        // Nothing here updates the list directly; the list changes only if a preference flow
        // observed in the constructor picks up the edit.
        PreferenceEdit preferenceEdit = new PreferenceEdit(5, filters);
        ((PreferenceStore) dataStore).applyEdits(preferenceEdit);
    }

    @Override
    public final void renameLocation(Measurement measurement, String name) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");
        launch(new CopySavedLocationJob(this, measurement, name, null));
    }

    @Override
    public final void updateSortType(SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Same as updateSelection: a write to the store only; any effect on the list comes through
        // the observed preference flows.
        PreferenceEdit preferenceEdit = new PreferenceEdit(6, sortType);
        ((PreferenceStore) dataStore).applyEdits(preferenceEdit);
    }
}
