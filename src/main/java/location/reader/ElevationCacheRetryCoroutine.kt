/*
 * Registers a ReaderSyncListener built with 1 on the manager while the producer stays open, and
 * removes it once the channel closes.
 */
package location.reader

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun elevationCacheRetryCoroutine(scope: ProducerScope<Any?>, locationManager: LocationReaderManager) {
    val listener = ReaderSyncListener(scope, 1)
    locationManager.addChangeListener(listener)

    scope.awaitClose {
        locationManager.removeChangeListener(listener)
    }
}
