/*
 * Seeds a holder with the client's last fix and passes it, with the producer, to a
 * LocationForwarder registered on the manager until the channel closes and the forwarder is
 * removed.
 */
package location.reader

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.location.model.LocationResult

internal suspend fun lastLocationSyncCoroutine(scope: ProducerScope<LocationResult?>, locationManager: LocationReaderManager) {
    val ref = Ref.ObjectRef<LocationResult?>()
    ref.element = locationManager.client.lastFix

    val locationListener = LocationForwarder(ref, scope)
    locationManager.addChangeListener(locationListener)

    scope.awaitClose {
        locationManager.removeChangeListener(locationListener)
    }
}
