/*
 * Starts the manager's client, re-evaluating reader state first when state is nonzero.
 */
package location.reader

internal suspend fun readerStartCoroutine(locationManager: LocationReaderManager, state: Int): Any? {
    if (state != 0) {
        locationManager.updateReaderState()
    }

    return locationManager.client.start()
}
