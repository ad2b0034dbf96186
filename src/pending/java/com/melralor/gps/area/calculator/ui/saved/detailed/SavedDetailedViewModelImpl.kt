package com.melralor.gps.area.calculator.ui.saved.detailed

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.cache.FileStore
import app.detail.save.DetailViewModel
import app.detail.save.DetailedLocationUpdateJob
import app.detail.save.PersistDetailCoroutine
import app.detail.save.SaveDetailCoroutine
import app.dynamiclink.ConfigSource
import app.flow.toStateFlow
import app.map.MapStateHolder
import app.measurements.data.MeasurementRepository
import app.measurements.model.Measurement
import app.prefs.PrefsStore
import app.prefs.PreferenceStore
import app.resources.ResourceProvider
import app.state.mapState
import location.reader.LocationReaderManager
import java.io.File

class SavedDetailedViewModelImpl(
    private val databaseManager: MeasurementRepository,
    private val mapStateHolder: MapStateHolder,
    private val areaRepository: LocationReaderManager,
    private val fileManager: FileStore,
    private val resourceProvider: ResourceProvider,
    settingsStore: ConfigSource,
    dataStore: PrefsStore
) : DetailViewModel() {

    var isWorking = false

    /**
     * Both flows are tied to viewModelScope, so they stop when this view model is cleared.
     */
    private val _uiState = toStateFlow(settingsStore, viewModelScope)

    override val uiState
        get() = _uiState

    private val _settingsFlow = mapState(
        viewModelScope,
        (dataStore as PreferenceStore).preferences(viewModelScope),
    ) { it }

    override val settingsFlow
        get() = _settingsFlow

    override fun runAction(action: suspend () -> Unit) {
        // Every action goes through launchJob, like the save and remove calls below.
        launchJob(DetailedLocationUpdateJob(this, action, null))
    }

    override fun saveAreaPoints(
        area: Measurement,
        points: List<*>,
        callback: SaveDetailCoroutine.Callback
    ) {
        launchJob(
            SaveDetailCoroutine(
                this,
                callback,
                area,
                points,
                null
            )
        )
    }

    override fun removeArea(area: Measurement, callback: SaveDetailCoroutine.Callback) {
        launchJob(PersistDetailCoroutine(this, area, callback, null))
    }

    /**
     * A cached reading is reused unless forceRefresh is set or no reading exists yet; otherwise a
     * fresh elevation request is awaited.
     */
    override suspend fun loadArea(forceRefresh: Boolean) =
        areaRepository.state.latest?.takeUnless { forceRefresh }
            ?: areaRepository.requestElevation()

    // A failed capture is returned unchanged; only the file write is caught
    suspend fun saveBitmapToFile(capture: suspend () -> Result<Bitmap>): Result<File> =
        capture().mapCatching { fileManager.saveBitmap(it).getOrThrow() }
}
