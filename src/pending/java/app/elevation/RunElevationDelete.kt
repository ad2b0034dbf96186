package app.elevation

import app.saved.SavedElevation
import kotlinx.coroutines.CoroutineScope

class RunElevationDelete(
    private val host: ElevationViewModel,
    private val item: SavedElevation,
) {

    /**
     * Passes the item's request to save on the storage object; the scope argument is not used.
     */
    suspend fun run(scope: CoroutineScope): Unit {
        val locationSource = host.locationSource
        val elevation = locationSource.storage.dao
        elevation.save(item.request)
    }
}
