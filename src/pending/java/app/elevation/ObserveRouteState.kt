package app.elevation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveRouteState(
    private val host: ElevationViewModel,
) {

    suspend fun run(scope: CoroutineScope): Unit {
        // collectLatest cancels work for an older route state as soon as a newer one is emitted.
        host.routeState.collectLatest { state ->
            RouteStateCollector(host).collect(state)
        }
    }
}
