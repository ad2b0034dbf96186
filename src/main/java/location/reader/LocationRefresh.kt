package location.reader

import app.connectivity.GnssLocationProvider
import app.location.model.LocationResult

/**
 * The current fix of [reader] (the app's reader when null): a fresh one from the client when
 * [refresh], else the last one, fetched when there is none yet. Null without location permission.
 */
suspend fun refreshLocation(reader: LocationReaderManager?, refresh: Boolean): LocationResult? {
    // A given reader wins; with no app reader either, the result is null.
    val manager = reader ?: LocationReaderManager.instance ?: return null
    return manager.runWhenStarted {
        // Refresh asks the client even when a last fix exists.
        if (refresh) GnssLocationProvider.resolveFix(manager.client)
        else manager.lastLocation ?: GnssLocationProvider.resolveFix(manager.client)
    }
}
