// Stand-in for maps-ktx's MapView extensions (the Maps SDK needs Play services, which this build lacks).
package com.google.maps.android.ktx

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Suspends until the map view hands over its map. */
suspend inline fun MapView.awaitMap(): GoogleMap = suspendCoroutine { continuation ->
    getMapAsync { continuation.resume(it) }
}
