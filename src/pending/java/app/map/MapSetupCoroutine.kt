/*
 * Connects a route editor to its map once the map view delivers it. The map is stored on the
 * editor and its helper, and the helper's map type is applied. The helper's location listener and
 * then the editor itself are passed to the map delegate in separate binder calls. After that,
 * markers and shape are drawn, the camera is positioned, and the editor's listener is told the map
 * is ready.
 */
package app.map

import android.os.RemoteException
import androidx.lifecycle.lifecycleScope
import maps.internal.listeners.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class MapSetupCoroutine(
    private val owner: RouteEditor,
    private val mapView: MapView,
) {
    suspend fun setUp() {
        val holder = owner
        val map = mapView.awaitMap()
        // If the editor has no callback when the map arrives, setup stops before anything is
        // stored or configured.
        holder.callback ?: return
        holder.map = map
        val helper = holder.mapHelper
        helper.googleMap = map
        // Each MutableState value maps to the matching GoogleMap type constant.
        map.setMapType(
            when (helper.mapType) {
                MutableState.Normal -> GoogleMap.MAP_TYPE_NORMAL
                MutableState.Terrain -> GoogleMap.MAP_TYPE_TERRAIN
                MutableState.Satellite -> GoogleMap.MAP_TYPE_SATELLITE
                MutableState.Hybrid -> GoogleMap.MAP_TYPE_HYBRID
            },
        )
        helper.initialize()

        // Listeners are registered through binder transactions on the map's delegate.
        val delegate = map.a
        // A RemoteException is rethrown wrapped, so setup aborts and none of the later steps run.
        try {
            val parcel = delegate.V0()
            U4.j_2.d(parcel, X4.g_2(helper.locationListener))
            delegate.Z0(parcel, 24)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
        val settings = map.e()
        settings.x(true)
        settings.z()
        settings.y()
        map.g()
        helper.registry.register(helper)
        // Launching in the helper's lifecycle scope keeps setUp from waiting. handleResume then
        // repeats on every RESUMED state until that scope ends.
        helper.lifecycleOwner.lifecycleScope.launch { LifecycleResumeJob(helper).resume() }

        try {
            val parcel = delegate.V0()
            U4.j_2.d(parcel, X4.f_2(holder, 3))
            delegate.Z0(parcel, 28)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
        try {
            val parcel = delegate.V0()
            U4.j_2.d(parcel, X4.f_2(holder, 0))
            delegate.Z0(parcel, 30)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
        try {
            val parcel = delegate.V0()
            U4.j_2.d(parcel, X4.f_2(holder, 1))
            delegate.Z0(parcel, 31)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }
        try {
            val parcel = delegate.V0()
            U4.j_2.d(parcel, X4.f_2(holder, 2))
            delegate.Z0(parcel, 87)
        } catch (e: RemoteException) {
            throw E4.e_2(e)
        }

        // The measurement model is released only when the editor reports it is ready.
        if (holder.isReady()) holder.measurementModel.release()

        holder.updateMarkerIcons()
        holder.updateShape()
        // With route points, the camera fits them. With none, it moves to the current location.
        // Both calls pass the helper's tracking flag.
        if (holder.points.isNotEmpty()) {
            holder.fitCamera(holder.points, helper.isTracking)
        } else {
            holder.moveCameraToCurrentLocation(helper.isTracking)
        }
        // onReady comes last, after markers, shape and camera are set.
        holder.getListener().onReady()
    }

    /**
     * Bridges the callback API to a coroutine. If getMapAsync never delivers, setUp stays
     * suspended.
     */
    private suspend fun MapView.awaitMap(): GoogleMap = suspendCoroutine { continuation -> getMapAsync { continuation.resume(it) } }
}
