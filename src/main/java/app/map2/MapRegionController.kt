/*
 * Draws a line from start to end with two circles on a Google map and frames the camera around it,
 * or stores the request in cameraState when no map is attached yet. googleMap and cameraState work
 * as a pair: the code that sets googleMap has to replay cameraState, or that request is never
 * shown. marker holds the last inner circle so that a later drawing reuses its center.
 * awaitSnapshot waits for the fragment's view lifecycle to reach resumed before it asks the map
 * for a bitmap.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.RemoteException
import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import app.location.model.LatLng2 as GeoPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import model.MapType
import model.TargetSelection as RegionState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapRegionController {

    var lifecycleOwner: Fragment? = null
    var googleMap: GoogleMap? = null

    var cameraState: RegionState? = null
    var marker: Circle? = null

    val primaryColor = Color.parseColor("#2196F3")
    val fillColor = Color.parseColor("#80F44336")
    val strokeColor = Color.parseColor("#F44336")

    var mapType: MapType = MapType.Normal

    /**
     * runCatching turns a missing map, a missing lifecycleOwner or a null bitmap into a failed
     * Result rather than a throw.
     */
    suspend fun awaitSnapshot(): Result<Bitmap> = runCatching {
        require(googleMap != null) { "Map is not ready" }
        // Suspends until the view lifecycle is at least RESUMED, then runs the empty block;
        // requireNotNull throws when lifecycleOwner was never set.
        requireNotNull(lifecycleOwner).viewLifecycleOwner.lifecycle.withResumed { }
        val map = requireMap()
        val bitmap = suspendCoroutine<Bitmap?> { continuation ->
            map.snapshot { continuation.resume(it) }
        }
        requireNotNull(bitmap) { "Map is null" }
    }

    fun requireMap(): GoogleMap = requireNotNull(googleMap)

    /** Shows the profile line on the map (kept until the map is ready). */
    fun showTarget(state: RegionState?) {
        if (state != null) showRegion(state)
    }

    fun showRegion(state: RegionState) {
        // When there is no map, the state is stored and nothing is drawn; a later call overwrites
        // it, so only the most recent state is kept.
        if (googleMap != null) {
            val start = state.start
            val from = start.toLatLng()
            val end = state.end
            val to = end.toLatLng()
            val distance = start.distanceTo(end)
            val bounds = LatLngBounds.builder().apply {
                include(from)
                include(start.destination(distance, 0.0).toLatLng())
            }.build()
            // The first move fits bounds made from the start and a point derived from it with the
            // same distance, which sets a zoom that follows the line length. The second move keeps
            // that zoom, recenters on the midpoint and rotates to the state's bearing.
            requireMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            requireMap().moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        centerBetween(start, end),
                        requireMap().cameraPosition.zoom,
                        0f,
                        state.bearing.toFloat()
                    )
                )
            )
            // Removes everything drawn before, so after each call the map holds one line and two
            // circles.
            requireMap().clear()

            val polyline = PolylineOptions()
            polyline.add(from)
            polyline.add(to)
            polyline.color(fillColor)
            polyline.width(1f)
            requireMap().addPolyline(polyline)

            requireMap().addCircle(
                CircleOptions().apply {
                    center(from)
                    // The radius grows with the square root of the distance: a distance of 10 000
                    // gives 100, so 80 here and 55 for the inner circle.
                    radius(sqrt(distance) * 0.8)
                    strokeColor(primaryColor)
                    fillColor(primaryColor)
                    strokeWidth(2f)
                }
            )

            val map = requireMap()
            // The inner circle stays at the center of the previously drawn one, if any
            var center = from
            val previous = marker
            if (previous != null) {
                val previousCenter: LatLng? = previous.center
                if (previousCenter != null) {
                    center = previousCenter
                }
            }
            marker = map.addCircle(
                CircleOptions().apply {
                    center(center)
                    radius(sqrt(distance) * 0.55)
                    strokeColor(this@MapRegionController.strokeColor)
                    fillColor(this@MapRegionController.strokeColor)
                    strokeWidth(3f)
                }
            )
        } else {
            cameraState = state
        }
    }

    // Midpoint on the sphere: average both points as unit vectors and convert back
    private fun centerBetween(start: GeoPoint, end: GeoPoint): LatLng {
        // Worked example with (0, 0) and (0, 90): x = 0.5, y = 0.5 and z = 0, so lat = 0 and lng =
        // atan2(0.5, 0.5) = 45 degrees.
        val lat1 = Math.toRadians(start.latitude)
        val lng1 = Math.toRadians(start.longitude)
        val lat2 = Math.toRadians(end.latitude)
        val lng2 = Math.toRadians(end.longitude)

        val x = (cos(lat1) * cos(lng1) + cos(lat2) * cos(lng2)) / 2
        val y = (cos(lat1) * sin(lng1) + cos(lat2) * sin(lng2)) / 2
        val z = (sin(lat1) + sin(lat2)) / 2
        val lat = atan2(z, sqrt(y * y + x * x))
        val lng = atan2(y, x)

        return GeoPoint(Math.toDegrees(lat), Math.toDegrees(lng)).toLatLng()
    }
}

private fun GeoPoint.toLatLng(): LatLng = LatLng(latitude, longitude)
