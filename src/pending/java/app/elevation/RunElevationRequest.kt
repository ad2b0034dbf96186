package app.elevation

import app.model.ElevationRequest
import kotlinx.coroutines.CoroutineScope

class RunElevationRequest(
    private val host: ElevationViewModel,
    private val request: ElevationRequest,
) {

    /**
     * Saves the request through the location source's storage; the scope argument is not used.
     */
    suspend fun run(scope: CoroutineScope): Unit {
        val locationSource = host.locationSource
        val elevation = locationSource.storage.dao
        elevation.save(request)
    }
}
