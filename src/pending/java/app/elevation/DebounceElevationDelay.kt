package app.elevation

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

class DebounceElevationDelay(
    private val host: ElevationViewModel,
) {

    suspend fun run(scope: CoroutineScope): Unit {
        // Applies a 0.2 second interval to the location state update.
        host.updateLocationState.update(0.2.seconds)
    }
}
