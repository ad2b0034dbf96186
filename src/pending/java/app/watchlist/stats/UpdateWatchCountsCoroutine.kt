package app.watchlist.stats

import messaging.MessageSender

class UpdateWatchCountsCoroutine(
    private val store: WearableConnectivityManager
) {
    suspend operator fun invoke() {
        // The start message is sent before the counts are read.
        MessageSender.sendMessage(store, "WEAR_LIB_APP_START")

        // A failed lookup gives null, which is passed on as a null count.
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
