package com.melralor.gps.area.calculator.ui.map

import android.graphics.Bitmap
import androidx.lifecycle.W
import common.ReaderFlows
import datastore.PrefsStoreImpl
import app.cache.FileStore
import app.flow.CoroutineHelper
import app.flow.Emitter
import app.flow.Flow
import app.flow.StateFlow
import flowext.StateFlows
import location.reader.LocationReaderManager
import mappers.ValueMapper
import app.map.tasks.MapFileShareTask
import app.map.tasks.MapFragmentTask
import app.map.tasks.MapSaveRouteTask
import app.map.tasks.MapViewModel
import app.measurements.data.MeasurementRepository
import app.measurement.model.MeasurementPoints
import app.navigation.DeepLinkBuilder
import prefs.PrefsStore
import java.io.File

/**
 * Map screen state: location and GPS flows, a settings-derived state flow, and tasks for sharing
 * and saving the map.
 */
class MapViewModelImpl(
    private val databaseManager: MeasurementRepository,
    locationReader: LocationReaderManager,
    private val fileManager: FileStore,
    private val settingsRepository: DeepLinkBuilder,
    dataStore: PrefsStore
) : MapViewModel() {

    override val locationFlow: Flow = ReaderFlows.shareLocation(locationReader, W.h(this))

    override val primaryFlow: Flow = ReaderFlows.shareGpsState(locationReader, W.h(this))

    private val secondaryStateFlow: Flow = StateFlows.mapState(
        W.h(this),
        (dataStore as PrefsStoreImpl).observe(W.h(this)),
        ValueMapper(15)
    )

    override val eventFlow: Emitter = CoroutineHelper.newEmitter(7)

    override val secondaryFlow: StateFlow
        get() = secondaryStateFlow

    override fun setActionHandler(handler: suspend () -> Result<Bitmap>) {
        // The cast throws ClassCastException unless the handler is a MapFragmentTask.
        launchTask(MapFileShareTask(this, handler as MapFragmentTask, null))
    }

    override fun applyUpdate(
        points: MeasurementPoints,
        name: String,
        task: MapFragmentTask
    ) {
        launchTask(
            MapSaveRouteTask(
                this,
                task,
                points,
                name,
                null,
            )
        )
    }

    companion object {

        @JvmStatic
        suspend fun saveBitmapToFile(
            mapViewModelImpl: MapViewModelImpl,
            bitmap: suspend () -> Result<Bitmap>
        ): Result<File> {
            return bitmap().mapCatching { value ->
                mapViewModelImpl.fileManager.saveBitmap(value).getOrThrow()
            }
        }
    }
}
