package app.elevation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

class DebounceElevationDelay(
    private val host: ElevationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(host: ElevationViewModel, continuation: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Applies a 0.2 second interval to the compass (orientation) updates.
        host.locationListener.observeOrientation(0.2.seconds)
    }
}
