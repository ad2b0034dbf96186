package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MapReadyCoroutine(
    private val controller: MapRegionController,
    private val mapView: MapView
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(controller: MapRegionController, mapView: MapView, continuation: Continuation<*>?) : this(controller, mapView)

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the map view delivers its map; the callback must fire exactly once, as a
        // second resume of the continuation throws.
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }

        // Stored before the pending region is replayed, because showRegion draws only when
        // googleMap is non-null.
        controller.googleMap = map

        val uiSettings = map.uiSettings
        // The map only shows the profile line: no toolbar, no rotating or tilting.
        uiSettings.setMapToolbarEnabled(false)
        uiSettings.setRotateGesturesEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)

        map.setMapType(
            when (controller.mapType.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                else -> throw NoWhenBranchMatchedException()
            }
        )

        // A region requested before the map was ready is shown through a map callback
        val pending = controller.cameraState
        if (pending != null) {
            map.setOnMapLoadedCallback { controller.showRegion(pending) }
        }
        // Cleared even when nothing was pending, so a region is replayed at most once.
        controller.cameraState = null
    }
}
