package app.compass

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Waits 0.5 seconds, then registers the view's sensor listener.
 */
suspend fun CompassView2.halfSecondDelay() {
    delay(0.5.seconds)
    listenerHolder.register(context)
}
