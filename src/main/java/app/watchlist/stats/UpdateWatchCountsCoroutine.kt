/*
 * Sends a start message to watches, then logs four counts to analytics: connected nodes, nearby
 * connected nodes, nodes reporting the capability, and nearby ones among those.
 */
package app.watchlist.stats

import app.dynamiclink.AnalyticsEvents

class UpdateWatchCountsCoroutine(
    private val store: WearableConnectivityManager
) {
    suspend operator fun invoke() {
        store.sendWatchMessage("WEAR_LIB_APP_START", null, null)

        // A failed lookup gives null, so its counts are logged as null rather than zero.
        val connectedNodes = store.getConnectedNodes().getOrNull()
        val nodesWithApp = store.getCapabilityStatus().getOrNull()
        analytics.recordCount(
            count = connectedNodes?.size,
            prefix = "Watches"
        )
        analytics.recordCount(
            count = connectedNodes?.filter { it.isNearby }?.size,
            prefix = "WatchesNearby"
        )

        analytics.recordCount(
            count = nodesWithApp?.size,
            prefix = "WatchesWithApp"
        )
        analytics.recordCount(
            count = nodesWithApp?.filter { it.isNearby }?.size,
            prefix = "WatchesNearbyWithApp"
        )
    }
}

/** Watch counts go to analytics as user properties; an unknown count is sent as null. */
private val analytics = WatchCounts

private object WatchCounts {
    fun recordCount(count: Int?, prefix: String) = AnalyticsEvents.logSetting(count, prefix)
}
