package maps.internal.listeners

import android.os.Parcel
import android.os.RemoteException
import binder.RemoteStub
import com.google.android.gms.maps.model.LatLng
import common.Preconditions
import mapdelegates.CallbackBinder
import mapdelegates.CallbackStub
import mapdelegates.ParcelUtils
import mapdelegates.PolylineDelegate
import mapdelegates.PolylineDelegateProxy
import maperrors.ParcelFailure
import mapmodel.Marker
import mapmodel.Polyline
import measurement.MeasurementEdit
import measurement.MeasurementMode
import measurement.MeasurementTarget
import measurement.PointAdded
import measurement.PointMoved
import routeeditor.DragContext
import app.map.RouteEditor
import util.ListUtils

/**
 * Binder stub that forwards Google Maps listener callbacks to the route editor.
 */
class MapListenerStub(
    val delegate: RouteEditor,
    val kind: Int
) :
    RemoteStub(
        when (kind) {
            1 -> "com.google.android.gms.maps.internal.IOnMarkerDragListener"
            2 -> "com.google.android.gms.maps.internal.IOnPolylineClickListener"
            3 -> "com.google.android.gms.maps.internal.IOnMapClickListener"
            else -> "com.google.android.gms.maps.internal.IOnMarkerClickListener"
        },
        4
    ) {
    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (kind) {
            // OnMarkerClickListener
            0 -> {
                // Only transaction code 1 is handled; other codes return false.
                if (code != 1) return false
                val markerDelegate = CallbackStub.asInterface(data.readStrongBinder())
                ParcelUtils.enforceNoDataAvail(data)
                Preconditions.checkNotNull(markerDelegate)

                val editor = delegate
                val measurement = requireNotNull(editor.measurement)
                // Only point measurements update routing; the click is consumed in either case.
                if (measurement.target == MeasurementTarget.Point) {
                    // Reads the marker position from the remote delegate
                    val latLng: LatLng
                    try {
                        val proxy = markerDelegate as CallbackBinder
                        val result = proxy.transactAndRead(proxy.obtainData(), 4)
                        latLng = ParcelUtils.createParcelable(result, LatLng.CREATOR) as LatLng
                        // Recycled only on success; a remote failure is rethrown as ParcelFailure.
                        result.recycle()
                    } catch (e: RemoteException) {
                        throw ParcelFailure(e)
                    }
                    editor.routing.update(latLng)
                }
                reply.writeNoException()
                // Writes 1 so the map treats the click as consumed.
                reply.writeInt(1)
                return true
            }
            // OnMarkerDragListener
            1 -> {
                val editor = delegate
                when (code) {
                    // Drag started: remember the dragged point and its adjacent polylines
                    1 -> {
                        val markerDelegate = CallbackStub.asInterface(data.readStrongBinder())
                        ParcelUtils.enforceNoDataAvail(data)
                        val marker = Marker(markerDelegate)
                        val latLng = marker.tag as LatLng
                        // Throws if the dragged marker's tag is not in the point list, so every
                        // draggable marker must be tagged with one of the points.
                        val pos = requireNotNull(ListUtils.indexOfOrNull(editor.points, latLng)).toInt()
                        // The point before index 0 wraps to the last point, so the route is
                        // treated as a closed loop.
                        val idxBefore = if (pos != 0) pos - 1 else editor.points.size - 1

                        val markers = editor.markers
                        // Each point maps to the polyline leaving it, so the previous point's
                        // entry is the incoming segment and this point's entry is the outgoing
                        // one.
                        val before = requireNotNull(markers[editor.points[idxBefore]]).second as Polyline
                        val after = requireNotNull(markers[latLng]).second as Polyline

                        editor.dragContext = DragContext(pos, before, after)
                        editor.onMarkerDragged(marker)
                    }
                    // Marker is being dragged
                    2 -> {
                        val markerDelegate = CallbackStub.asInterface(data.readStrongBinder())
                        ParcelUtils.enforceNoDataAvail(data)
                        editor.onMarkerDragged(Marker(markerDelegate))
                    }
                    // Drag ended: store the point and record the move
                    3 -> {
                        val markerDelegate = CallbackStub.asInterface(data.readStrongBinder())
                        ParcelUtils.enforceNoDataAvail(data)
                        val marker = Marker(markerDelegate)
                        // Requires a drag-start call before this one; a drag end without it
                        // throws.
                        val dc = requireNotNull(editor.dragContext)

                        val latLng = marker.tag as LatLng
                        // Stores the tag, not the final position, at the dragged index; the
                        // position is passed to the move action instead.
                        editor.points[dc.index] = latLng

                        val endPos = marker.position

                        // Cleared before recording the move so a later drag end without a new
                        // start fails instead of reusing this index.
                        editor.dragContext = null
                        editor.addAction(PointMoved(latLng, endPos))
                    }
                    else -> return false
                }
                reply.writeNoException()
                return true
            }
            // OnPolylineClickListener: toggles the selected polyline
            2 -> {
                if (code != 1) return false
                val binder = data.readStrongBinder()
                // A null binder yields a null delegate, which is still wrapped in a Polyline.
                val polylineDelegate: PolylineDelegate? = if (binder == null) null else {
                    val queryLocal =
                        binder.queryLocalInterface(
                            "com.google.android.gms.maps.model.internal.IPolylineDelegate"
                        )
                    // A local object is used directly; otherwise calls go through a proxy over the
                    // binder.
                    if (queryLocal is PolylineDelegate) queryLocal
                    else PolylineDelegateProxy(
                        binder,
                        "com.google.android.gms.maps.model.internal.IPolylineDelegate",
                        4
                    )
                }
                ParcelUtils.enforceNoDataAvail(data)
                val polyline = Polyline(polylineDelegate)

                val editor = delegate
                // Clicking the selected polyline again deselects it; clicking another one moves
                // the selection.
                val same = editor.polyline == polyline
                val p = editor.mapResources
                if (same) {
                    editor.polyline?.setColor(p.normalColor.value)
                    editor.polyline = null
                } else {
                    // Restores the previous selection's colour before highlighting the new one.
                    editor.polyline?.setColor(p.normalColor.value)
                    editor.polyline = polyline
                    polyline.setColor(p.selectedColor.value)
                }

                reply.writeNoException()
                return true
            }
            // OnMapClickListener
            else -> {
                if (code != 1) return false
                val latLng = ParcelUtils.createParcelable(data, LatLng.CREATOR) as LatLng
                ParcelUtils.enforceNoDataAvail(data)

                val editor = delegate
                if (editor.map != null) {
                    // Starts an empty point-area measurement when the editor is not ready, so the
                    // measurement read below is present.
                    if (!editor.isReady()) {
                        editor.restoreState(
                            MeasurementEdit(
                                MeasurementTarget.Point,
                                MeasurementMode.Area,
                                emptyList(),
                                emptyList()
                            )
                        )
                    }
                    val measurement = requireNotNull(editor.measurement)
                    if (measurement.target == MeasurementTarget.Point) {
                        // Link the new point to the end of the selected polyline unless it ends at the first point
                        val currentPolyline = editor.polyline
                        // With points A, B, C and the selection ending at C, the new point links
                        // to C; if the selection ends at A the loop is closed and the new point
                        // starts unlinked.
                        if (currentPolyline != null &&
                            editor.points.first() != currentPolyline.points.last()
                        ) {
                            val last = currentPolyline.points.last()
                            editor.addAction(PointAdded(latLng, last))
                        } else {
                            editor.addAction(PointAdded(latLng, null))
                        }
                    }
                }

                reply.writeNoException()
                return true
            }
        }
    }
}
