package app.elevation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@Suppress("UNCHECKED_CAST")

class ObserveRouteState(
    private val host: ElevationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(host: ElevationViewModel, continuation: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // collectLatest cancels work for an older route state as soon as a newer one is emitted.
        host.locationState.collectLatest { state ->
            // A profile with points lacking tiles asks for those tiles.
            (ElevationLoadingReset(host, null) as suspend (Any?) -> Unit)(state)
        }
    }
}
