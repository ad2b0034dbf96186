package app.elevation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.progress.TileDownloadProgress

class RunElevationDelete(
    private val host: ElevationViewModel,
    private val item: TileDownloadProgress,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(host: ElevationViewModel, item: TileDownloadProgress, continuation: Continuation<*>?) : this(host, item)

    /**
     * Cancels the item's running tile download (the view model is gone); the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val locationSource = host.settingsRepository
        val elevation = locationSource.elevationCache.networkSource
        elevation.awaitTileDownload(item.tile)
    }
}
