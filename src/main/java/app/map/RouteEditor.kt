/*
 * Keeps an editable route or area on a Google map: ordered points, markers keyed by position, a
 * polygon outside distance mode, and an action history for undo and redo. Every edit goes through
 * addAction, which has measurementModel perform the action, records it, then refreshes the
 * polygon, marker icons and listener. attach must run first because getListener needs the callback
 * it sets; the map itself arrives later, so restoreState may run before or after it. isReady (map
 * and measurement both set) gates most operations, and a mutex keeps the two snapshot methods from
 * overlapping.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.location.model.LatLng3
import app.location.model.LocationResult
import location.reader.LocationReaderManager
import location.reader.LocationUpdateListener
import location.reader.ReaderState
import app.measurement.MeasurementModel
import app.measurement.model.AddPointAction
import app.measurement.model.MapAction
import app.measurement.model.MapState
import app.measurement.model.MeasurementMode
import app.prefs.PrefsStore
import routing.RoutingController
import app.cache.PreferenceKeys
import app.prefs.PreferenceStore
import com.google.android.gms.maps.model.BitmapDescriptor
import app.sorting.ActionComparator
import app.utils.toCoordinates
import app.utils.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import maps.internal.listeners.MapListenerStub
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitSnapshot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RouteEditor(
    val fragment: Fragment,
    val context: Context,
    val dataStore: PrefsStore,
    val measurementModel: MeasurementModel,
    val mapHelper: MapController,
    val mapResourceHolder: MapResources,
    val locationProvider: LocationReaderManager,
    val routing: RoutingController
) : LocationUpdateListener {

    /**
     * Set in attach and cleared in release; getListener requires it, so clear, restoreState and
     * addAction all fail if attach has not run.
     */
    var callback: Resettable? = null
    var map: GoogleMap? = null

    /**
     * Null until restoreState sets it; clear and release null it again, which makes isReady false
     * and stops undo, redo and shape updates.
     */
    var measurement: ModeState? = null

    /**
     * Each entry's isUndone flag decides whether undo or redo picks it; undo and redo replace the
     * picked entry with a flipped copy appended at the end.
     */
    var history: ArrayList<MapAction> = arrayListOf()
    /**
     * Vertices in route order; drags index into this list and saveState passes this same list on.
     */
    var points: ArrayList<LatLng> = arrayListOf()

    // Markers keyed by their point on the route
    val markers: MutableMap<LatLng, Pair<Marker?, Any?>> = linkedMapOf()

    var polyline: Polyline? = null
    /**
     * onMarkerDragged requires this non-null; it supplies the dragged point's index and the
     * segments on either side.
     */
    var dragContext: DragData? = null
    var polygon: Polygon? = null
    /**
     * Held by both capture methods, so one cannot move the camera while the other takes a
     * snapshot.
     */
    val mutex = Mutex()

    init {
        measurementModel.editor = this
    }

    fun canUndo(): Boolean {
        if (!isReady()) return false
        return history.any { !it.isUndone }
    }

    fun canRedo(): Boolean {
        if (!isReady()) return false
        return history.any { it.isUndone }
    }

    /**
     * No fix means false; no points yet means true through the elvis. Otherwise the fix must be
     * strictly farther from the last point than the stored minimum, e.g. minimum 5 and distance 5
     * gives false.
     */
    fun canAddPoint(): Boolean {
        val location = locationProvider.lastLocation ?: return false
        return isReady() &&
                points.lastOrNull()?.toCoordinates()?.distanceTo(location.coordinate.latLng)
                    ?.let { it > PreferenceKeys.readMinDistance((dataStore as PreferenceStore).snapshot()) } ?: true
    }

    /**
     * Only the shared endpoint of each neighbouring segment moves; the far ends are kept. The
     * markers map keeps its old key for this point.
     */
    fun onMarkerDragged(marker: Marker) {
        val drag = requireNotNull(dragContext)
        points[drag.indexOfPoint] = marker.position
        drag.polylineStart?.let { it.points = listOf(it.points.first(), marker.position) }
        drag.polylineEnd?.let { it.points = listOf(marker.position, it.points.last()) }
        updateShape()
    }

    /**
     * Later calls overwrite earlier ones, so with two points index 1 ends with pinIcon as the last
     * point, and the first point always ends with markerIcon even when it is also the last.
     */
    fun updateMarkerIcons() {
        markers[points.getOrNull(1)]?.apply { first?.setIcon(mapResourceHolder.selectedPinIcon.value as BitmapDescriptor) }
        markers[points.getOrNull(points.size - 2)]?.apply { first?.setIcon(mapResourceHolder.selectedPinIcon.value as BitmapDescriptor) }
        markers[points.lastOrNull()]?.apply { first?.setIcon(mapResourceHolder.pinIcon.value as BitmapDescriptor) }
        markers[points.firstOrNull()]?.apply { first?.setIcon(mapResourceHolder.markerIcon.value as BitmapDescriptor) }
    }

    fun fitCamera(list: List<LatLng>, animate: Boolean) {
        map ?: return
        mapHelper.fitCamera2(list, animate)
    }

    /**
     * Distance mode leaves the polygon untouched; fewer than two points removes it. Otherwise the
     * existing polygon is updated in place, or created once.
     */
    fun updateShape() {
        if (!isReady()) return

        val mode = requireNotNull(measurement).measurementMode
        if (mode == MeasurementMode.Distance) return

        val size = points.size
        if (size < 2) {
            polygon?.remove()
            polygon = null
            return
        }
        if (polygon != null) {
            polygon?.setPoints(points)
        } else {
            polygon = mapHelper.addPolygon(points)
        }
    }

    /**
     * Callers must check canAddPoint first, or require throws IllegalArgumentException.
     */
    fun addCurrentLocation() {
        require(canAddPoint())
        val location = locationProvider.lastLocation?.coordinate?.latLng?.toLatLng()
        addAction(AddPointAction(requireNotNull(location), null))
    }

    fun cycleMapType() {
        map ?: return
        mapHelper.cycleMapType()
    }

    /**
     * Unlike release, this keeps the map, the callback and the location registration, and still
     * resets the listener.
     */
    fun clear() {
        map?.clear()
        history = arrayListOf()
        points = arrayListOf()
        markers.clear()
        measurement = null

        getListener().reset()
    }

    /**
     * A fix only resets the listener, so the UI can re-check canAddPoint against the new location.
     */
    override fun onLocationChanged(location: LocationResult) {
        getListener().reset()
    }

    override fun onStateChanged(state: ReaderState) {
    }

    /**
     * Draggable only while the helper is editable; the selected pin icon is provisional until
     * updateMarkerIcons runs.
     */
    fun addMarker(latLng: LatLng): Marker {
        val map = mapHelper.requireMap()
        val helper = mapHelper
        val newMarker = map.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(helper.resources.selectedPinIcon.value as BitmapDescriptor)
                .draggable(helper.editable)
                .anchor(0.5f, 0.5f)
        )
        return requireNotNull(newMarker).apply {
            setPosition(latLng)
        }
    }

    /**
     * Clickable only while editable; green is also the colour addAction restores on the previously
     * highlighted segment.
     */
    fun addPolyline(latLngStart: LatLng, latLngEnd: LatLng): Polyline {
        val map = mapHelper.requireMap()
        val helper = mapHelper

        return map.addPolyline(
            PolylineOptions()
                .add(latLngStart, latLngEnd)
                .color(helper.resources.greenColor.value as Int)
                .clickable(helper.editable)
        )
    }

    /**
     * Removing the location listener stops onLocationChanged, which would otherwise call
     * getListener on the now null callback.
     */
    fun release() {
        mapHelper.moving = false
        mapHelper.release()
        map?.clear()
        history = arrayListOf()
        points = arrayListOf()
        markers.clear()
        measurement = null
        map = null
        callback = null
        locationProvider.removeChangeListener(this)
    }

    fun isReady(): Boolean {
        return map != null && measurement != null
    }

    fun moveCameraToCurrentLocation(animate: Boolean) {
        locationProvider.lastLocation?.let {
            val latLongs = listOf(it.coordinate.latLng.toLatLng())

            fitCamera(latLongs, animate)
        }
    }

    /**
     * Example: history [A, B] both done; undo removes B and appends a copy with isUndone true and
     * isNew false, so no re-sort, and canRedo becomes true. The copy goes through perform like any
     * action.
     */
    fun undo() {
        if (!canUndo()) return

        val action = history.lastOrNull() { i ->
            i.isUndone.not()
        }
        if (action == null) {
            throw NoSuchElementException("List contains no element matching the predicate.")
        } else {
            history.remove(action)
            measurementModel.copyOf(action).let {
                it.isNew = false
                it.isUndone = action.isUndone.not()
                addAction(it)
            }
        }
    }

    /**
     * Mirror of undo: the latest undone entry is replaced by a copy marked done.
     */
    fun redo() {
        if (!canRedo()) return

        val action = history.lastOrNull { i ->
            i.isUndone
        }

        if (action == null) {
            throw NoSuchElementException("List contains no element matching the predicate.")
        } else {
            history.remove(action)
            measurementModel.copyOf(action).let {
                it.isNew = false
                it.isUndone = action.isUndone.not()
                addAction(it)
            }
        }
    }

    /**
     * The highlighted segment is reset to green before anything else, even when perform throws or
     * returns null; in that case the action is not recorded and nothing is redrawn.
     */
    fun addAction(action: MapAction) {
        polyline?.color = mapResourceHolder.greenColor.value as Int
        polyline = null
        runCatching {
            measurementModel.perform(action)
        }.getOrNull() ?: return
        history.add(action)
        if (action.isNew) {
            // Only new actions are sorted with ActionComparator; copies from undo and redo keep
            // their appended place.
            history.sortWith(ActionComparator())
        }
        updateShape()
        updateMarkerIcons()

        getListener().reset()
    }

    fun mapTypeIcon(): Int {
        return mapHelper.mapTypeIcon()
    }

    fun getListener(): Resettable {
        return requireNotNull(callback)
    }

    fun requireMap(): GoogleMap {
        return requireNotNull(map)
    }

    /**
     * Callback, location listener and routing hooks are set at once; the map comes later inside
     * the lifecycle scope, and isReady stays false until then.
     */
    fun attach(mapView: MapView, listener: Resettable) {
        callback = listener
        locationProvider.addChangeListener(this)
        routing.editMarker(
            ::updateMarkerPosition,
            ::removeMarker
        )
        fragment.lifecycleScope.launch {
            val googleMap = mapView.awaitMap()
            mapHelper.attach(googleMap)
            // Taps, marker drags and segment taps edit the route.
            googleMap.setOnMarkerClickListener(MapListenerStub(this@RouteEditor, 0))
            googleMap.setOnMarkerDragListener(MapListenerStub(this@RouteEditor, 1))
            googleMap.setOnPolylineClickListener(MapListenerStub(this@RouteEditor, 2))
            googleMap.setOnMapClickListener(MapListenerStub(this@RouteEditor, 3))
            map = googleMap
            // State restored before the map arrived is drawn now, as restoreState draws it on a
            // ready map.
            if (isReady()) measurementModel.redraw()
            updateMarkerIcons()
            updateShape()
            // The camera animates only while mapHelper.moving is true; with no points it centres
            // on the last fix, if any.
            if (points.isNotEmpty()) fitCamera(points, mapHelper.moving) else moveCameraToCurrentLocation(mapHelper.moving)
            getListener().reset()
        }
    }

    /**
     * The parsed position arrives from the routing hook registered in attach.
     */
    fun updateMarkerPosition(latLng: LatLng, position: LatLng3) {
        // Decimal, DMS or degrees+minutes input (h6's parser); moves the point or shows a message.
        app.connectivity.CallbackAdapter(2, this, RouteEditor::class.java, "onEditConfirmed", "", 0, 1).combine(latLng, position)
    }

    fun removeMarker(latLng: LatLng) {
        measurementModel.removeMarker(latLng)
    }

    /**
     * Requires map or measurement to be null. If the map is already attached, setting measurement
     * makes isReady true here and redraw runs now; otherwise attach redraws later. Points and
     * actions are appended to the current lists, and the unchecked casts only fail when an element
     * is used.
     */
    fun restoreState(state: MapState) {
        require(!isReady())

        measurement = ModeState(state.mapMode, state.measurementMode)
        @Suppress("UNCHECKED_CAST")
        history.addAll(state.actions as Collection<MapAction>)
        @Suppress("UNCHECKED_CAST")
        points.addAll(state.points as Collection<LatLng>)

        val measurementState = requireNotNull(measurement)
        mapHelper.updateMapMode(measurementState.mapMode)
        val mode = requireNotNull(measurement).measurementMode
        measurementModel.apply {
            measurementMode = mode
            if (this@RouteEditor.isReady()) {
                redraw()
            }
        }
        updateMarkerIcons()
        updateShape()
        if (points.isNotEmpty()) {
            fitCamera(points, mapHelper.moving)
        } else {
            moveCameraToCurrentLocation(mapHelper.moving)
        }

        // Needs the callback, so attach must precede restoreState.
        getListener().reset()
    }

    /**
     * Waits for the view lifecycle to be resumed before the snapshot; any failure comes back as a
     * failed Result rather than being thrown.
     */
    @JvmName("captureBitmap")
    suspend fun captureBitmap(): Result<Bitmap> = mutex.withLock {
        runCatching {
            require(map != null) {
                "Map is not ready"
            }
            fragment.viewLifecycleOwner.withResumed { }
            val bitmap = requireMap().awaitSnapshot()
            requireNotNull(bitmap) { "awaitSnapshot returned null" }
        }
    }

    // Fits the whole route into view, takes a snapshot and restores the previous camera
    @JvmName("captureCameraSnapshot")
    suspend fun captureCameraSnapshot(): Result<Bitmap> = mutex.withLock {
        // The short delays give the map time to apply each camera move; zooming out by a quarter
        // step leaves a margin around the fitted route, and the saved camera is restored after the
        // snapshot.
        runCatching {
            require(isReady()) { "Map is not set upped" }
            delay(10L)
            val camera = requireMap().cameraPosition
            fitCamera(points, false)
            delay(10L)
            requireMap().moveCamera(CameraUpdateFactory.zoomBy(-0.25f))
            delay(500L)
            fragment.viewLifecycleOwner.withResumed { }
            val bitmap = requireMap().awaitSnapshot()
            requireNotNull(bitmap) { "awaitSnapshot returned null" }
            requireMap().moveCamera(CameraUpdateFactory.newCameraPosition(camera))
            bitmap
        }
    }

    /**
     * Null unless ready; the state holds the editor's own points and history lists.
     */
    fun saveState(): MapState? {
        return if (isReady()) {
            val state = requireNotNull(measurement)
            MapState(
                state.mapMode,
                state.measurementMode,
                points,
                history
            )
        } else {
            null
        }
    }
}
