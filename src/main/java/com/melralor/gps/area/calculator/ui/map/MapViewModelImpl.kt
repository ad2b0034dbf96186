/*
 * Map screen view model. It exposes location, reader-state and unit-settings streams as StateFlows
 * plus an event stream, and launches the tasks that share a map file and save a named route. The
 * flows are created when the view model is constructed. The tasks run in viewModelScope and are
 * cancelled with it. saveBitmapToFile chains a bitmap producer into the file store and keeps a
 * save failure as a Result.
 */
package com.melralor.gps.area.calculator.ui.map

import android.graphics.Bitmap
import androidx.lifecycle.W
import app.readers.ReaderFlows
import app.prefs.PreferenceStore
import app.cache.FileStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import maps.internal.listeners.LocationUtils
import app.cache.PreferenceKeys
import location.reader.LocationReaderManager
import app.map.tasks.MapFileShareTask
import app.map.tasks.MapFragmentTask
import app.map.tasks.MapSaveRouteTask
import app.map.tasks.MapViewModel
import app.measurements.data.MeasurementRepository
import app.measurement.model.MeasurementPoints
import app.navigation.DeepLinkBuilder
import app.prefs.PrefsStore
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import location.reader.ReaderSyncListener

class MapViewModelImpl(
    val databaseManager: MeasurementRepository,
    locationReader: LocationReaderManager,
    private val fileManager: FileStore,
    val settingsRepository: DeepLinkBuilder,
    dataStore: PrefsStore
) : MapViewModel() {

    // Locations (primary), the reader state (secondary) and the unit settings (single event).
    private val locationFlow: StateFlow<Any?> = ReaderFlows.shareLocation(locationReader, W.h(this))
    override fun getPrimaryFlow() = locationFlow

    /**
     * The listener is added when collection starts and removed by awaitClose when it is cancelled.
     * Eagerly starts that collection at construction, and the current reader state seeds the
     * value, so collectors see it before any change.
     */
    private val primaryFlow: StateFlow<Any?> = callbackFlow<Any?> {
        // Listener kind 1 sends the reader state changes.
        val listener = ReaderSyncListener(this, 1)
        locationReader.addChangeListener(listener)
        awaitClose { locationReader.removeChangeListener(listener) }
    }.stateIn(W.h(this), SharingStarted.Eagerly, locationReader.state)
    override fun getSecondaryFlow() = primaryFlow

    /**
     * Each preference snapshot is turned into settings by PreferenceKeys.readSettings; a snapshot
     * of another type fails the cast.
     */
    private val secondaryStateFlow: StateFlow<Any?> = LocationUtils.transformFlow(
        W.h(this),
        (dataStore as PreferenceStore).observe(W.h(this)),
        { PreferenceKeys.readSettings(it as app.prefs.PrefsSnapshot) }
    )

    /**
     * There is no replay and no buffer. An event emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    @JvmField val eventFlow: MutableSharedFlow<Any?> = MutableSharedFlow()
    override fun getEventFlow() = eventFlow

    override fun getSingleEvent() = secondaryStateFlow

    override fun setActionHandler(handler: Any?) {
        // handler must be a MapFragmentTask; any other type throws ClassCastException inside the
        // launched coroutine.
        viewModelScope.launch { MapFileShareTask(this@MapViewModelImpl, handler as MapFragmentTask)() }
    }

    override fun applyUpdate(
        points: MeasurementPoints?,
        name: String?,
        task: MapFragmentTask?
    ) {
        // A blank name comes from the name dialog as null: nothing is saved.
        if (name == null) return
        // Once a name is given, task and points must be non-null, or !! throws inside the
        // coroutine.
        viewModelScope.launch {
            MapSaveRouteTask(
                this@MapViewModelImpl,
                task!!,
                points!!,
                name!!,
            )()
        }
    }

    companion object {

        @JvmStatic
        suspend fun saveBitmapToFile(
            mapViewModelImpl: MapViewModelImpl,
            bitmap: suspend () -> Result<Bitmap>
        ): Result<File> {
            // bitmap() is called outside mapCatching, so an exception it throws propagates. A
            // failure Result it returns passes through and saveBitmap never runs. An exception
            // from saveBitmap's getOrThrow becomes a failure Result.
            return bitmap().mapCatching { value ->
                mapViewModelImpl.fileManager.saveBitmap(value).getOrThrow()
            }
        }
    }
}
