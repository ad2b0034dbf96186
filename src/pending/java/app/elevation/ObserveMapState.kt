package app.elevation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveMapState(
    private val host: ElevationViewModel,
) {

    suspend fun run(scope: CoroutineScope): Unit {
        // collectLatest cancels the previous collector when a new state arrives, so only the
        // latest map state is fully handled.
        host.mapState.collectLatest { state ->
            MapStateCollector(host).collect(state)
        }
    }
}
