// Stand-in for maps-ktx's GoogleMap extensions (the Maps SDK needs Play services, which this build lacks).
package com.google.maps.android.ktx

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Suspends until the map has drawn itself into a bitmap. */
suspend inline fun GoogleMap.awaitSnapshot(bitmap: Bitmap? = null): Bitmap? = suspendCoroutine { continuation ->
    snapshot({ continuation.resume(it) }, bitmap)
}
