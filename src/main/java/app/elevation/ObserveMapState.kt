package app.elevation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@Suppress("UNCHECKED_CAST")

class ObserveMapState(
    private val host: ElevationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(host: ElevationViewModel, continuation: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // collectLatest cancels the previous collector when a new state arrives, so only the
        // latest map state is fully handled: each time the screen shows, missing tiles are asked for.
        host.processingState.collectLatest { state ->
            if (state == true) (ElevationRefresher(host, null) as suspend (Any?) -> Unit)(state)
        }
    }
}
