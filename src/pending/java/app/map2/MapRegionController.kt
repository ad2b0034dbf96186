package app.map2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.RemoteException
import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import geo.GeoPoint
import mapping.toLatLng
import model.MapType
import model.RegionState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapRegionController {

    var lifecycleOwner: Fragment? = null
    var googleMap: X4.b_2? = null

    var cameraState: RegionState? = null
    var marker: Z4.e_2? = null

    val primaryColor = Color.parseColor("#2196F3")
    val fillColor = Color.parseColor("#80F44336")
    val strokeColor = Color.parseColor("#F44336")

    var mapType: MapType = MapType.Normal

    /**
     * Any failure, including a missing map or lifecycle owner, is returned as a failed Result
     * instead of being thrown.
     */
    suspend fun awaitSnapshot(): Result<Bitmap> = runCatching {
        require(googleMap != null) { "Map is not ready" }
        // Waits until the fragment's view is resumed before the snapshot is requested.
        requireNotNull(lifecycleOwner).viewLifecycleOwner.lifecycle.withResumed { }
        val map = requireMap()
        val bitmap = suspendCoroutine<Bitmap?> { continuation ->
            map.i { continuation.resume(it) }
        }
        requireNotNull(bitmap) { "Map is null" }
    }

    fun requireMap(): X4.b_2 = requireNotNull(googleMap)

    fun showRegion(state: RegionState) {
        if (googleMap != null) {
            val start = state.start
            val from = start.toLatLng()
            val end = state.end
            val to = end.toLatLng()
            // The distance doubles as the bounds extent and as the input to both circle radii.
            val distance = start.distanceTo(end)
            // Bounds span from the start to a point one distance away along bearing 0, so the
            // first camera move frames the whole region before it is re-centered.
            val bounds = LatLngBounds.K().apply {
                b(from)
                b(start.offset(distance, 0.0).toLatLng())
            }.a()
            requireMap().f(X4.c_2.W(bounds, 0))
            // Keeps the zoom chosen by the bounds move and re-centers on the midpoint with the
            // region's bearing.
            requireMap().f(
                X4.c_2.V(
                    CameraPosition(
                        centerBetween(start, end),
                        requireMap().d().b,
                        0f,
                        state.bearing.toFloat()
                    )
                )
            )
            requireMap().c()

            val polyline = Z4.o_2()
            val points = polyline.a
            F4.n_2.j(points, "point must not be null.")
            points.add(from)
            F4.n_2.j(points, "point must not be null.")
            points.add(to)
            polyline.c = fillColor
            polyline.d = 1f
            requireMap().b(polyline)

            requireMap().a(
                Z4.f_2().apply {
                    a = from
                    // Radius grows with the square root of the distance; for a distance of 100 it
                    // is 10 * 0.8 = 8.
                    b = sqrt(distance) * 0.8
                    d = primaryColor
                    e = primaryColor
                    f = 2f
                }
            )

            val map = requireMap()
            // The inner circle stays at the center of the previously drawn one, if any
            var center = from
            val previous = marker
            if (previous != null) {
                val previousCenter: LatLng?
                try {
                    val delegate: O4.a_2 = previous.a as U4.n_2
                    val parcel = delegate.k(delegate.V0(), 4)
                    previousCenter = U4.j_2.a(parcel, LatLng.CREATOR) as LatLng?
                    parcel.recycle()
                } catch (e: RemoteException) {
                    throw E4.e_2(e)
                }
                if (previousCenter != null) {
                    center = previousCenter
                }
            }
            // The returned circle is kept so the next call can reuse its center and the inner
            // circle does not move between redraws.
            marker = map.a(
                Z4.f_2().apply {
                    a = center
                    // Smaller than the outer circle: 10 * 0.55 = 5.5 for a distance of 100.
                    b = sqrt(distance) * 0.55
                    d = strokeColor
                    e = strokeColor
                    f = 3f
                }
            )
        } else {
            // No map yet, so the region is kept and replayed once the map is ready.
            cameraState = state
        }
    }

    // Midpoint on the sphere: average both points as unit vectors and convert back
    private fun centerBetween(start: GeoPoint, end: GeoPoint): LatLng {
        val lat1 = Math.toRadians(start.latitude)
        val lng1 = Math.toRadians(start.longitude)
        val lat2 = Math.toRadians(end.latitude)
        val lng2 = Math.toRadians(end.longitude)

        val x = (cos(lat1) * cos(lng1) + cos(lat2) * cos(lng2)) / 2
        val y = (cos(lat1) * sin(lng1) + cos(lat2) * sin(lng2)) / 2
        val z = (sin(lat1) + sin(lat2)) / 2
        // Latitude is the vector's angle above the equatorial plane, which works for any length of
        // the averaged vector.
        val lat = atan2(z, sqrt(y * y + x * x))
        val lng = atan2(y, x)

        return GeoPoint(Math.toDegrees(lat), Math.toDegrees(lng)).toLatLng()
    }
}
