/*
 * Registers a ReaderSyncListener built with 0 on the manager while the producer stays open, and
 * removes it once the channel closes.
 */
package location.reader

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun elevationCacheCoroutine(scope: ProducerScope<Any?>, locationManager: LocationReaderManager) {
    val listener = ReaderSyncListener(scope, 0)
    locationManager.addChangeListener(listener)

    scope.awaitClose {
        locationManager.removeChangeListener(listener)
    }
}
