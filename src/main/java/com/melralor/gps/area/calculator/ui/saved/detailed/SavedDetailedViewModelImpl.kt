/*
 * Exposes two state flows scoped to viewModelScope, one built from the config source and one from
 * observed preferences. Each user action is handed to a job object launched through the inherited
 * launchJob. Each job receives this view model, so through it the job can reach the repository,
 * map state and resource provider held here.
 */
package com.melralor.gps.area.calculator.ui.saved.detailed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.cache.FileStore
import app.detail.save.DetailViewModel
import app.detail.save.PersistDetailCoroutine
import app.detail.save.SaveDetailCoroutine
import app.util2.AppHelper as ConfigSource
import app.flow.toStateFlow
import app.detail.save.TakeScreenshotJob
import app.map.MeasureState as MapStateHolder
import app.measurements.data.MeasurementRepository
import app.measurement.model.Measurement
import app.prefs.PrefsStore
import app.prefs.PreferenceStore
import app.cache.PreferenceKeys
import app.prefs.PrefsReader
import app.navigation.DeepLinkBuilder as ResourceProvider
import flows.mapState
import location.reader.LocationReaderManager
import java.io.File

class SavedDetailedViewModelImpl(
    val databaseManager: MeasurementRepository,
    val mapStateHolder: MapStateHolder,
    private val areaRepository: LocationReaderManager,
    private val fileManager: FileStore,
    val resourceProvider: ResourceProvider,
    settingsStore: ConfigSource,
    dataStore: PrefsStore
) : DetailViewModel() {

    var dirty = false

    /**
     * Built inside viewModelScope, so it lives only as long as this view model.
     */
    private val _uiState = toStateFlow(settingsStore, viewModelScope)

    override val uiState
        get() = _uiState

    /**
     * Requires dataStore to be a PreferenceStore and each emitted value to be a PrefsReader,
     * otherwise the casts throw, the first one already during construction.
     */
    private val _settingsFlow = mapState(
        viewModelScope,
        (dataStore as PreferenceStore).observe(viewModelScope),
    ) { PreferenceKeys.readSettings(it as PrefsReader) }

    override val settingsFlow
        get() = _settingsFlow

    /**
     * Unlike the other actions, this job is started with run() rather than invoked as a function.
     */
    override fun runAction(action: TakeScreenshotJob) {
        launchJob { app.detail.save.ExportSavedFileJob(this, action).run() }
    }

    override fun saveAreaPoints(
        area: Measurement,
        points: List<*>,
        callback: TakeScreenshotJob
    ) {
        // The job object is invoked directly, with this view model as its first argument.
        launchJob {
            SaveDetailCoroutine(
                this,
                callback,
                area,
                points
            )()
        }
    }

    override fun removeArea(area: Measurement, callback: TakeScreenshotJob) {
        launchJob { PersistDetailCoroutine(this, area, callback)() }
    }

    /**
     * Returns whatever refreshLocation yields for the location reader, passing forceRefresh
     * through unchanged.
     */
    override suspend fun loadArea(forceRefresh: Boolean) =
        location.reader.refreshLocation(areaRepository, forceRefresh)

    // A failed capture is returned unchanged; only the file write is caught
    suspend fun saveBitmapToFile(capture: suspend () -> Result<Bitmap>): Result<File> =
        capture().mapCatching { fileManager.saveBitmap(it).getOrThrow() }
}
