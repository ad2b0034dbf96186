/*
 * Keeps a Google Map in a fragment in step with an ordered list of points that forms a path or,
 * when closed, an area, and logs each edit as an action so it can be undone and redone. The map
 * loads asynchronously in initialize, while points and modes arrive through restoreState. The
 * manager is ready only once both have happened, and whichever comes second triggers the full
 * redraw through the map delegate. Map clicks, marker drags, undo, redo and adding the current
 * location all go through perform, which updates points, markers and segments, logs the action,
 * refreshes polygon and icons and notifies the listener.
 */
package com.melralor.gps.area.calculator.model.map

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.base.ui.lib.android.util.Extensions
import com.quanoria.android.apps.location.lib.android.reader.LocationReader
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.melralor.gps.area.calculator.R
import dialogs.MapUtils
import geo.toCoordinates
import geo.toLatLng
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import locationdata.LocationUpdate
import mapcore.LocationHolder
import mapcore.MapDelegate
import mapcore.MapHelper
import mapcore.MapManager
import mapcore.MapResources
import mapmodel.MapAction
import mapmodel.MapMode
import mapmodel.MapState
import mapmodel.MapType
import mapmodel.MeasurementMode
import permissions.PermissionChecker
import settings.AppSettings
import util.ListUtils

/**
 * Construction registers this object as the delegate's callback and as a lifecycle observer.
 * initialize must run before anything that notifies the listener, because requireListener throws
 * while no listener is set.
 */
class MapManagerImpl(
    fragment: Fragment,
    private val context: Context,
    private val permissionChecker: PermissionChecker,
    private val settings: AppSettings,
    mapDelegate: MapDelegate,
    mapHelper: MapHelper,
    mapResourceHolder: MapResources,
    private val locationReader: LocationReader,
) : MapManager, GoogleMap.OnMapClickListener, GoogleMap.OnPolylineClickListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener,
    MapDelegate.MapDelegateListener, DefaultLifecycleObserver, LocationReader.Listener {

    private val fragment: Fragment = fragment

    private val mapDelegate = mapDelegate

    private val mapHelper = mapHelper

    private val mapResourceHolder = mapResourceHolder

    /**
     * Holds the latest known location and is also installed as the map's location source, so the
     * my-location layer shows the same position that canAddCurrentLocation measures from.
     */
    private val locationHolder: LocationHolder = LocationHolder()

    /**
     * Null until restoreState runs and again after clear or destroy; together with map it decides
     * readiness.
     */
    private var config: Mode? = null

    private var map: GoogleMap? = null

    /**
     * Edit log in order; entries with isUndo set are undone edits that redo can replay, the others
     * are what undo can revert.
     */
    private var actions: LinkedList<MapAction> = LinkedList()

    private var points: ArrayList<LatLng> = ArrayList()

    /**
     * Keyed by point position; the polyline in each pair is the segment that starts at that point
     * and runs to the next one, or null if the point has no outgoing segment.
     */
    private val markers: HashMap<LatLng, Pair<Marker, Polyline?>> = HashMap()

    private var listener: MapManager.Listener? = null

    /**
     * Non-null only between onMarkerDragStart and onMarkerDragEnd.
     */
    private var dragData: DragData? = null

    private var selectedPolyline: Polyline? = null

    private var areaPolygon: Polygon? = null

    /**
     * Starts from the persisted setting and is applied once the map loads.
     */
    private var mapType = settings.getMapType()

    init {
        // perform reaches createMarker and createPolyline through the delegate's delegate
        // property, which this line points back at this instance.
        mapDelegate.delegate = this
        fragment.lifecycle.addObserver(this)
    }

    override fun isReady(): Boolean {
        return map != null && config != null
    }

    override fun createMarker(latLng: LatLng): Marker {
        return mapHelper.createMarker(latLng)
    }

    override fun createPolyline(latLngStart: LatLng, latLngEnd: LatLng): Polyline? {
        return mapHelper.createPolyline(latLngStart, latLngEnd)
    }

    /**
     * Throws if no state has been restored or if the current mode cannot change to the requested
     * one. The measurement mode carries over unchanged.
     */
    override fun changeMapMode(mode: MapMode) {
        val conf = requireNotNull(config)
        require(conf.mapMode.canChangeTo(mode))

        config = Mode(mode, conf.measurementMode)
        mapHelper.setMapMode(mode)

        requireListener().onMapChanged()
    }

    /**
     * Returns to the not-ready state but keeps the loaded map. restoreState must run again before
     * editing, undo or getState can work.
     */
    override fun clear() {
        map?.clear()
        areaPolygon = null
        selectedPolyline = null
        actions = LinkedList()
        points = ArrayList()
        markers.clear()
        config = null

        requireListener().onMapChanged()
    }

    /**
     * Unlike clear, this also drops the map and the listener and unregisters from the lifecycle
     * and the location reader.
     */
    override fun destroy() {
        map?.clear()
        actions = LinkedList()
        points = ArrayList()
        markers.clear()
        config = null
        map = null

        listener = null

        fragment.lifecycle.removeObserver(this)

        locationReader.removeListener(this)
    }

    override fun getState(): MapState? {
        if (!isReady()) {
            return null
        }
        return MapState(
            currentMapMode(),
            currentMeasurementMode(),
            points,
            actions,
        )
    }

    /**
     * Live preview only. The point list takes the marker's current position and both touching
     * segments are reshaped, but nothing is logged. pStart keeps its start at the previous point
     * and pEnd keeps its end at the next point.
     */
    override fun onMarkerDrag(marker: Marker) {
        val data = requireNotNull(dragData)
        points[data.indexOfPoint] = marker.position

        val pStart = data.polylineStart
        if (pStart != null) pStart.setPoints(
            listOf(
                pStart.points.first(), marker.position
            )
        )

        val pEnd = data.polylineEnd
        if (pEnd != null) pEnd.setPoints(
            listOf(
                marker.position,
                pEnd.points.last()
            )
        )

        updatePolygon()

    }

    override fun showAllPoints() {
        moveCamera(points, true)
    }

    /**
     * True when there are no points yet. Otherwise the last point must be farther than the
     * configured interval from the current location.
     */
    override fun canAddCurrentLocation(): Boolean {
        val location = locationHolder.currentLocation

        if (!isReady() || location == null) {
            return false
        }

        val d = points.lastOrNull()?.let {
            it.toCoordinates().distanceTo(
                location.location.coordinates
            )
        } ?: return true

        val setting =
            settings.getString(R.string.settingsDistanceInterval)?.toIntOrNull()
        // A missing or non-numeric setting falls to 1.0. For example, setting "2" with the last
        // point 8 away gives 10.0 < 8, so adding is refused.
        val minDistance = when (setting) {
            1 -> 5.0
            2 -> 10.0
            3 -> 50.0
            4 -> 100.0
            else -> 1.0
        }
        return minDistance < d
    }

    /**
     * Allowed only while not ready, which means before the first restore or after clear.
     */
    override fun restoreState(mapState: MapState) {
        require(!isReady())

        config = Mode(mapState.mapMode, mapState.measurementMode)
        // Appends to the current lists, which are empty after construction or clear.
        actions.addAll(mapState.actions)
        points.addAll(mapState.points)

        mapHelper.setMapMode(currentMapMode())
        mapDelegate.measurementMode = currentMeasurementMode()

        // Draws only if the map has already loaded; otherwise the coroutine in initialize draws
        // once it arrives.
        if (isReady()) {
            mapDelegate.drawAll()
        }

        updateMarkerIcons()
        updatePolygon()
        moveCameraToContent()

        requireListener().onMapChanged()
    }

    /**
     * The newest non-undo entry is removed and its inverse is performed as a non-user action
     * marked isUndo. That keeps the redo history and leaves an entry that redo can pick up.
     */
    override fun undo() {
        require(canUndo())

        val action = actions.last { !it.isUndo }

        actions.remove(action)

        perform(action.inverse().apply {
            isUserAction = false
            isUndo = !action.isUndo
        })
    }


    override fun canUndo(): Boolean {
        return if (isReady()) actions.any { !it.isUndo } else false
    }

    /**
     * Registers for location updates and seeds the holder with the last known fix. It then waits
     * for the map in the fragment's lifecycleScope, so setup is dropped if that lifecycle ends
     * first.
     */
    override fun initialize(mapView: MapView, stateListener: MapManager.Listener) {
        listener = stateListener

        locationReader.addListener(this)
        locationReader.getLastLocation()?.also { locationHolder.update(it) }

        MarkerDialogHelper.setupListener(fragment,
            MarkerPositionUpdater(this@MapManagerImpl),
            MarkerRemover(this@MapManagerImpl)
        )


        fragment.lifecycleScope.launch {
            // Suspends the coroutine until getMapAsync hands back the map through the forwarding
            // callback.
            val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                mapView.getMapAsync(ForwardingCallback(continuation))
            }
            map = googleMap

            mapHelper.setMap(googleMap)
            enableMyLocation()

            googleMap.setLocationSource(locationHolder)

            val uiSettings = googleMap.uiSettings
            uiSettings.setZoomControlsEnabled(true)
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false

            googleMap.setOnMapClickListener(this@MapManagerImpl)
            googleMap.setOnPolylineClickListener(this@MapManagerImpl)
            googleMap.setOnMarkerClickListener(this@MapManagerImpl)
            googleMap.setOnMarkerDragListener(this@MapManagerImpl)

            if (Extensions.isDarkMode(context)) {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(context, R.raw.map_dark_mode_style)
                )
            }

            googleMap.mapType = mapType.googleMapType

            // Redraws only if restoreState has already run; otherwise restoreState draws later.
            if (isReady()) mapDelegate.drawAll()
            updateMarkerIcons()
            updatePolygon()
            moveCameraToContent()

            requireListener().onMapChanged()
        }
    }

    /**
     * Toggles selection: clicking the selected segment deselects it, and clicking another one
     * recolours the old selection and selects the new one. onMapClick uses the selection to insert
     * a point into that segment.
     */
    override fun onPolylineClick(polyline: Polyline) {
        val color = if (selectedPolyline == polyline) {
            selectedPolyline = null
            mapResourceHolder.polylineColor()
        } else {
            selectedPolyline?.setColor(mapResourceHolder.polylineColor())
            selectedPolyline = polyline
            mapResourceHolder.selectedPolylineColor()
        }
        polyline.setColor(color)
    }

    /**
     * Records the dragged point's index and the two segments that touch it, then runs one drag
     * step at once.
     */
    override fun onMarkerDragStart(marker: Marker) {
        // The marker's tag holds its position from before the drag
        val position = marker.tag as LatLng
        val i = requireNotNull(ListUtils.indexOfOrNull(
            points,
            position
        ))
        // The first point's incoming segment is the closing one owned by the last point. For
        // example, with 4 points and i = 0, startIndex is 3. That segment's polyline may be null
        // when the shape is open.
        val startIndex = if (i == 0) points.size - 1 else i - 1
        dragData = DragData(
            i,
            requireNotNull(markers[points[startIndex]]).second,
            requireNotNull(markers[position]).second,
        )

        onMarkerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: Marker) {
        val data = requireNotNull(dragData)
        val initialPoint = marker.tag as LatLng
        // Puts back the pre-drag position so that MovePoint finds the point under its original
        // value and logs an undoable move.
        points[data.indexOfPoint] = initialPoint

        val finalPoint = marker.position

        dragData = null
        perform(MapAction.MovePoint(initialPoint, finalPoint))
    }

    override fun showPoint(latLng: LatLng) {
        moveCamera(listOf(latLng), true)
    }

    override fun showMyLocation() {
        moveCameraToMyLocation(true)
    }

    override fun pointList(): ArrayList<LatLng> {
        return points
    }

    override fun markerMap(): HashMap<LatLng, Pair<Marker, Polyline?>> {
        return markers
    }

    /**
     * Notifies the listener on every fix. The first fix centres the camera without animation if it
     * has not been positioned yet.
     */
    override fun onLocationChanged(location: LocationUpdate) {
        locationHolder.update(location)
        requireListener().onMapChanged()
        if (!mapHelper.isCameraPositioned()) moveCameraToMyLocation(false)
    }

    override fun onStateChanged(state: LocationReader.State) {}

    override fun getMapTypeIcon(): Int {
        return when (mapType) {
            MapType.NORMAL -> R.drawable.ic_map_type_normal
            MapType.SATELLITE -> R.drawable.ic_map_type_satellite
            MapType.TERRAIN -> R.drawable.ic_map_type_terrain
            MapType.HYBRID -> R.drawable.ic_map_type_hybrid
        }
    }

    /**
     * Does nothing before the map loads. Otherwise it cycles NORMAL, SATELLITE, TERRAIN, HYBRID
     * and back, saves the new type and applies it.
     */
    override fun switchMapType() {
        val map = map ?: return
        mapType = when (mapType) {
            MapType.NORMAL -> MapType.SATELLITE
            MapType.SATELLITE -> MapType.TERRAIN
            MapType.TERRAIN -> MapType.HYBRID
            MapType.HYBRID -> MapType.NORMAL
        }
        settings.setMapType(mapType)
        map.mapType = mapType.googleMapType
    }

    override fun onResume(owner: LifecycleOwner) {
        // Running again on each resume lets a permission granted while paused take effect.
        enableMyLocation()
    }

    fun requireListener(): MapManager.Listener {
        return requireNotNull(listener)
    }

    fun currentMapMode(): MapMode {
        return requireNotNull(config).mapMode
    }

    fun currentMeasurementMode(): MeasurementMode {
        return requireNotNull(config).measurementMode
    }

    /**
     * Applies an action through the delegate, then logs it and refreshes the derived drawing.
     * undo, redo and user edits all share this path, so each action type must have an inverse that
     * perform can replay.
     */
    fun perform(action: MapAction) {
        with(mapDelegate) {
            when (action) {
                is MapAction.AddPoint -> {
                    // Appending: the current last point gains a segment to the new point. In a
                    // closed shape with more than two points, the new point also gets the closing
                    // segment back to the first point.
                    if (action.nextPoint == null) {
                        connect(points().lastOrNull(), action.point)
                        points().add(action.point)
                        val polyline =
                            if (points().size > 2 && isClosed())
                            delegate.createPolyline(action.point, points().first()) else null
                        markers()[action.point] = Pair(delegate.createMarker(action.point), polyline)
                    } else {
                        val piIndex = requireNotNull(ListUtils.indexOfOrNull(
                            points(),
                            action.nextPoint
                        ))
                        val startIndex =
                            if (piIndex == 0) points().size - 1 else piIndex - 1
                        // At index 0 of an open path the inserted point has no predecessor, so no
                        // incoming segment is drawn. The new point always gets a segment to
                        // nextPoint.
                        if (isClosed() || piIndex != 0)
                            connect(points()[startIndex], action.point)
                        points().add(piIndex, action.point)
                        markers()[action.point] = Pair(
                            delegate.createMarker(action.point),
                            delegate.createPolyline(action.point, action.nextPoint),
                        )
                    }
                }
                is MapAction.MovePoint -> {
                    val pi = requireNotNull(ListUtils.indexOfOrNull(
                        points(),
                        action.from
                    ))

                    // The marker entry is re-keyed and its tag updated so that later lookups and
                    // drags use the new position.
                    points()[pi] = action.to
                    val markerPair = requireNotNull(markers().remove(action.from))
                    markerPair.first.position = action.to
                    markerPair.first.tag = action.to

                    markers()[action.to] = markerPair

                    // With no following point, the moved point is the last one. In a closed shape
                    // its outgoing segment is the closing one to the first point.
                    val nextValue = points().getOrNull(pi + 1)
                    if (nextValue != null) {
                        connect(action.to, nextValue)
                    } else if (points().size > 2 && isClosed()) {
                        connect(action.to, points().first())
                    }

                    // With no previous point, the moved point is the first one. In a closed shape
                    // its incoming segment comes from the last point.
                    val prevValue = points().getOrNull(pi - 1)

                    if (prevValue != null) {
                        connect(prevValue, action.to)
                    } else if (points().size > 2 && isClosed()) {
                        connect(points().last(), action.to)
                    }
                }
                is MapAction.RemovePoint -> {
                    // Removing from the end requires the removed element to equal the action's
                    // point; a mismatch throws after the list has already changed.
                    if (action.nextPoint == null) {
                        val elem = points().removeLast()
                        require(action.point == elem)
                        val markerPair = requireNotNull(markers().remove(action.point))
                        markerPair.first.remove()

                        markerPair.second?.remove()

                        // The new last point either closes back to the first point or, in an open
                        // path or with too few points left, loses its outgoing segment. An empty
                        // list passes null.
                        if (points().size > 2 && isClosed()) {
                            connect(points().lastOrNull(), points().first())
                        } else {
                            disconnect(points().lastOrNull())
                        }
                    } else {
                        val piIndex = requireNotNull(ListUtils.indexOfOrNull(
                            points(),
                            action.point
                        ))
                        val removed = points().removeAt(piIndex)
                        val markerPair = requireNotNull(markers().remove(removed))
                        markerPair.first.remove()
                        markerPair.second?.remove()

                        // Bridges the gap from the previous point to nextPoint. Removing the first
                        // point instead re-closes from the last point to the new first, or clears
                        // the last point's segment.
                        if (piIndex != 0) {
                            connect(points()[piIndex - 1], action.nextPoint)
                        } else if (points().size > 2 && isClosed()) {
                            connect(points().last(), points().first())
                        } else {
                            disconnect(points().last())
                        }
                    }
                }
            }
        }

        // Every action, including undo and redo replays, is appended; only user actions clear the
        // pending redo entries.
        actions.addLast(action)
        // A new user action discards the redo history
        if (action.isUserAction) actions.removeAll { it.isUndo }

        updatePolygon()
        updateMarkerIcons()

        requireListener().onMapChanged()
    }

    /**
     * Animates only if the camera was already positioned, so the first placement jumps. With no
     * points, it falls back to the current location, if one is known.
     */
    fun moveCameraToContent() {
        if (points.isNotEmpty()) {
            moveCamera(points, mapHelper.isCameraPositioned())
            return
        }

        moveCameraToMyLocation(mapHelper.isCameraPositioned())
    }

    fun moveCameraToMyLocation(animate: Boolean) {
        locationHolder.currentLocation?.let {
            moveCamera(listOf(it.location.coordinates.toLatLng()), animate)
        }
    }

    /**
     * Kept only in area mode and when ready, and only while at least 2 points exist. An existing
     * polygon is reshaped rather than recreated.
     */
    fun updatePolygon() {
        if (!isReady()) return
        if (currentMeasurementMode() == MeasurementMode.DISTANCE) return

        if (points.size < 2) {
            areaPolygon?.remove()
            areaPolygon = null
            return
        }

        areaPolygon?.setPoints(points)
            ?: run {
                areaPolygon = mapHelper.createPolygon(points)
            }
    }

    /**
     * Permission is checked through permissionChecker rather than in a form lint recognises;
     * before the map loads this does nothing.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (permissionChecker.hasLocationPermission()) map?.isMyLocationEnabled = true
    }

    /**
     * Order matters. The 2nd and second-to-last markers are reset to the plain icon first, then
     * the last marker and finally the first marker get their icons. For [A,B,C], B becomes plain,
     * C gets the last icon and A the first icon; with a single point, the first icon wins.
     */
    fun updateMarkerIcons() {
        markers[points.getOrNull(1)]?.first?.setIcon(mapResourceHolder.markerIcon())
        markers[points.getOrNull(
            points.size - 2
        )]?.first?.setIcon(mapResourceHolder.markerIcon())
        markers[points.lastOrNull()]?.first?.setIcon(mapResourceHolder.lastMarkerIcon())
        markers[points.firstOrNull()]?.first?.setIcon(mapResourceHolder.firstMarkerIcon())
    }

    fun moveCamera(list: List<LatLng>, animate: Boolean) {
        map ?: return
        mapHelper.zoomTo(list, animate)
    }

    override fun editPoint(latLng: LatLng) {
        MapUtils.showEditMarkerDialog(fragment, latLng)
    }

    /**
     * Mirror of undo: the newest isUndo entry is replayed as its inverse with isUndo cleared, so
     * it can be undone again.
     */
    override fun redo() {
        require(canRedo())
        val action = actions.last { it.isUndo }

        actions.remove(action)

        perform(action.inverse().apply {
            isUserAction = false
            isUndo = !action.isUndo
        })
    }

    /**
     * Throws unless canAddCurrentLocation holds; the point is appended at the end rather than
     * inserted.
     */
    override fun addCurrentLocation() {
        require(canAddCurrentLocation())
        return perform(
            MapAction.AddPoint(
                requireNotNull(
                    locationHolder.currentLocation
                        ?.location?.coordinates?.toLatLng()
                ), null
            )
        )
    }

    /**
     * Ignores clicks outside Editing mode. A selected segment turns a click into an insertion
     * before that segment's end point.
     */
    override fun onMapClick(latLng: LatLng) {
        if (!isReady()) {
            requireListener().onMapNotReady()
            return
        }
        if (currentMapMode() != MapMode.Editing) {
            return
        }

        selectedPolyline?.also {
            it.setColor(mapResourceHolder.polylineColor())
            // A segment ending at the first point is the closing one. Inserting there matches
            // appending, so the click falls through to the plain append below.
            if (points.first() != it.points.last()) {
                perform(MapAction.AddPoint(latLng, it.points.last()))
                selectedPolyline = null
                return
            }
        }

        return perform(MapAction.AddPoint(latLng, null))
    }

    /**
     * Throws if no state is loaded, since currentMapMode needs config.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (currentMapMode() == MapMode.Editing) {
            MapUtils.showEditMarkerDialog(fragment, marker.position)
        }

        // Returning true consumes the click, so the map's default marker behaviour is suppressed.
        return true
    }

    override fun canRedo(): Boolean {
        return isReady() && actions.any { it.isUndo }
    }

    /**
     * Index of the dragged point with its incoming and outgoing segments; either segment may be
     * null at the ends of an open path.
     */
    data class DragData(
        val indexOfPoint: Int,
        val polylineStart: Polyline?,
        val polylineEnd: Polyline?,
    )

    /**
     * The two modes kept together; replaced as a whole when the map mode changes.
     */
    data class Mode(
        val mapMode: MapMode,
        val measurementMode: MeasurementMode,
    )
}
