/*
 * Resumes the waiting coroutine with the map object once the map reports it is ready, turning the
 * callback into a suspend-friendly result.
 */
package com.melralor.gps.area.calculator.model.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ForwardingCallback(private val delegate: Continuation<GoogleMap>) :
    OnMapReadyCallback {
    override fun onMapReady(position: GoogleMap) {
        delegate.resume(position)
    }
}
