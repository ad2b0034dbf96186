package app.elevation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.location.model.LatLngTile

class RunElevationRequest(
    private val host: ElevationViewModel,
    private val request: LatLngTile,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(host: ElevationViewModel, request: LatLngTile, continuation: Continuation<*>?) : this(host, request)

    /**
     * Cancels the running download of the tile and waits for it to stop; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val locationSource = host.settingsRepository
        val elevation = locationSource.elevationCache.networkSource
        elevation.awaitTileDownload(request)
    }
}
