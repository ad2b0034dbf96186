package app.map2

import android.os.RemoteException
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MapReadyCoroutine(
    private val controller: MapRegionController,
    private val mapView: MapView
) {

    suspend fun run() {
        // Suspends until the map view delivers its map; the callback must fire exactly once, as a
        // second resume of the continuation throws.
        val map = suspendCoroutine<X4.b_2> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }

        // Stored before the pending region is replayed, because showRegion draws only when
        // googleMap is non-null.
        controller.googleMap = map
        map.g()

        val uiSettings = map.e()
        // Sends transaction 8 with a false argument to the UI settings delegate
        try {
            val delegate: O4.a_2 = uiSettings.b as Y4.c_2
            val parcel = delegate.V0()
            parcel.writeInt(0)
            delegate.Z0(parcel, 8)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
        uiSettings.x(false)
        uiSettings.z()
        uiSettings.y()

        map.h(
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
            val delegate: O4.a_2 = map.a
            try {
                val callback = X4.g_2 { controller.showRegion(pending) }
                val parcel = delegate.V0()
                U4.j_2.d(parcel, callback)
                delegate.Z0(parcel, 42)
            } catch (e: RemoteException) {
                throw E4.e_2(e)
            }
        }
        // Cleared even when nothing was pending, so a region is replayed at most once.
        controller.cameraState = null
    }
}
