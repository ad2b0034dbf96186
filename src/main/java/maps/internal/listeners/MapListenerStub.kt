/*
 * Turns Google Maps marker, drag, polyline and map callbacks into RouteEditor edits. A drag must
 * run start, moves, then end. The start stores a DragData in editor.dragContext, each move
 * forwards to onMarkerDragged, and the end writes the point back, clears the context and records a
 * MovePointAction. Map clicks add points only in DEFAULT mode, and polyline clicks keep at most
 * one line red.
 */
package maps.internal.listeners

import app.map.DragData
import app.map.RouteEditor
import app.measurement.model.AddPointAction
import app.measurement.model.MapModeKind
import app.measurement.model.MapState
import app.measurement.model.MeasurementMode
import app.measurement.model.MovePointAction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

/**
 * Forwards the map's listener callbacks to the route editor (kind 0 marker clicks, 1 marker
 * drags, 2 polyline clicks, 3 map clicks); the decompiled binder stubs of these listeners.
 */
class MapListenerStub(
    val delegate: RouteEditor,
    val kind: Int
) : GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolylineClickListener,
    GoogleMap.OnMapClickListener {

    // OnMarkerClickListener
    override fun onMarkerClick(marker: Marker): Boolean {
        val editor = delegate
        val measurement = requireNotNull(editor.measurement)
        if (measurement.mapMode == MapModeKind.DEFAULT) {
            editor.routing.update(marker.position)
        }
        // Returning true consumes the click, so the map skips its default camera move and info
        // window.
        return true
    }

    // OnMarkerDragListener: drag started, remember the dragged point and its adjacent polylines
    override fun onMarkerDragStart(marker: Marker) {
        val editor = delegate
        val latLng = marker.tag as LatLng
        val pos = editor.points.indexOf(latLng).also { require(it >= 0) }
        // Wraps to the last point, so with five points pos 0 gives 4 and pos 3 gives 2.
        val idxBefore = if (pos != 0) pos - 1 else editor.points.size - 1

        val markers = editor.markers
        // Before comes from the preceding point's entry and after from the dragged point's; a
        // missing entry gives null.
        val before = markers[editor.points[idxBefore]]?.second as Polyline?
        val after = markers[latLng]?.second as Polyline?

        editor.dragContext = DragData(pos, before, after)
        editor.onMarkerDragged(marker)
    }

    // Marker is being dragged
    override fun onMarkerDrag(marker: Marker) {
        delegate.onMarkerDragged(marker)
    }

    // Drag ended: store the point and record the move
    override fun onMarkerDragEnd(marker: Marker) {
        val editor = delegate
        // Fails if onMarkerDragStart did not run first for this drag.
        val dc = requireNotNull(editor.dragContext)

        val latLng = marker.tag as LatLng
        editor.points[dc.indexOfPoint] = latLng

        val endPos = marker.position

        editor.dragContext = null
        // The action records the marker's tag and its final position.
        editor.addAction(MovePointAction(latLng, endPos))
    }

    // OnPolylineClickListener: toggles the selected polyline
    override fun onPolylineClick(polyline: Polyline) {
        val editor = delegate
        val same = editor.polyline == polyline
        val p = editor.mapResourceHolder
        if (same) {
            // Clicking the selected line again turns it green and clears the selection.
            editor.polyline?.setColor(p.greenColor.value as Int)
            editor.polyline = null
        } else {
            // Otherwise any old selection goes back to green, so only one line is red.
            editor.polyline?.setColor(p.greenColor.value as Int)
            editor.polyline = polyline
            polyline.setColor(p.redColor.value as Int)
        }
    }

    // OnMapClickListener
    override fun onMapClick(latLng: LatLng) {
        val editor = delegate
        if (editor.map != null) {
            // If the editor is not ready, an empty DEFAULT Area state is restored before
            // measurement is read.
            if (!editor.isReady()) {
                editor.restoreState(
                    MapState(
                        MapModeKind.DEFAULT,
                        MeasurementMode.Area,
                        emptyList<LatLng>(),
                        emptyList<Any>()
                    )
                )
            }
            val measurement = requireNotNull(editor.measurement)
            if (measurement.mapMode == MapModeKind.DEFAULT) {
                // Link the new point to the end of the selected polyline unless it ends at the first point
                val currentPolyline = editor.polyline
                // points.first() throws if the editor has no points; when the selected line
                // already ends at the first point, the new point gets a null link instead.
                if (currentPolyline != null &&
                    editor.points.first() != currentPolyline.points.last()
                ) {
                    val last = currentPolyline.points.last()
                    editor.addAction(AddPointAction(latLng, last))
                } else {
                    editor.addAction(AddPointAction(latLng, null))
                }
            }
        }
    }
}
