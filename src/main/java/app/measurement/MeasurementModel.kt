package app.measurement

import android.widget.Toast
import app.location.model.LatLng3
import app.map.RouteEditor
import app.measurement.model.AddPointAction
import app.measurement.model.MapAction
import app.measurement.model.MeasurementMode
import app.measurement.model.MovePointAction
import app.measurement.model.RemovePointAction
import com.google.android.gms.maps.model.LatLng
import com.melralor.gps.area.calculator.R

/**
 * Applies the route's edit actions to its editor: the points in order, one marker per point
 * (tagged with its point) and one line leaving each point towards the next (in area mode the
 * last point's line closes the loop to the first).
 */
class MeasurementModel {
    lateinit var editor: RouteEditor

    var measurementMode: MeasurementMode = MeasurementMode.Area

    /**
     * Applies the action, or its inverse when it is flagged undone; returns null (nothing
     * applied) for an action that doesn't fit the points.
     */
    fun perform(action: MapAction): Any? {
        // An undone action is replayed through its inverse, and that inverse is what perform
        // returns.
        val step = if (action.isUndone) action.inverse() else action
        val points = editor.points
        when (step) {
            is AddPointAction -> {
                // Inserts before nextPoint. If nextPoint is null or no longer in the list, the
                // point is appended. With duplicate coordinates the first match wins.
                val index = step.nextPoint?.let { points.indexOf(it) }?.takeIf { it >= 0 } ?: points.size
                points.add(index, step.point)
            }
            is RemovePointAction -> if (!points.remove(step.point)) return null
            is MovePointAction -> {
                // When the same coordinate appears twice, only the first match moves.
                val index = points.indexOf(step.fromPoint)
                if (index < 0) return null
                points[index] = step.toPoint
            }
            else -> return null
        }
        // Runs only after a change was applied; the early returns leave the drawing as it was.
        redraw()
        return step
    }

    /** A fresh action doing the same as [action] (the inverse of its inverse). */
    fun copyOf(action: MapAction): MapAction = action.inverse().inverse()

    /** Moves a point to the coordinates typed in the edit dialog (decimal degrees). */
    fun updateMarkerPosition(latLng: LatLng, position: LatLng3) {
        // Comma decimals are accepted, so "47,5" reads as 47.5.
        val latitude = position.latitude.replace(',', '.').toDoubleOrNull()
        val longitude = position.longitude.replace(',', '.').toDoubleOrNull()
        // Unparsable or out-of-range input shows a toast and adds no action.
        if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            Toast.makeText(editor.context, R.string.wrongFormat, Toast.LENGTH_SHORT).show()
            return
        }
        editor.addAction(MovePointAction(latLng, LatLng(latitude, longitude)))
    }

    /** Removes a point; undoing puts it back before the point that followed it. */
    fun removeMarker(latLng: LatLng) {
        val points = editor.points
        val index = points.indexOf(latLng)
        if (index < 0) return
        // Passing the following point, or null for the last one, lets undo reinsert the point at
        // the same place.
        editor.addAction(RemovePointAction(latLng, points.getOrNull(index + 1)))
    }

    /** Draws the points again from scratch: markers, then the lines between them. */
    fun redraw() {
        val editor = editor
        val map = editor.map ?: return
        // Clearing the map removes every shape, so the stored polygon, polyline and marker
        // references are reset to match.
        map.clear()
        editor.polygon = null
        editor.polyline = null
        editor.markers.clear()
        val points = editor.points
        points.forEach { point ->
            val marker = editor.addMarker(point)
            marker.tag = point
            // The line slot stays null until the second pass adds one.
            editor.markers[point] = Pair(marker, null)
        }
        points.forEachIndexed { index, point ->
            val next = when {
                index + 1 < points.size -> points[index + 1]
                // Two points don't close a ring, so in area mode they get one line, not two lines
                // over each other.
                measurementMode == MeasurementMode.Area && points.size > 2 -> points[0]
                else -> null
            }
            if (next != null) {
                val line = editor.addPolyline(point, next)
                // The last point in distance mode keeps a null line.
                editor.markers[point] = Pair(editor.markers[point]?.first, line)
            }
        }
    }
}
