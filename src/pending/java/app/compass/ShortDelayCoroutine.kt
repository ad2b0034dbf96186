package app.compass

import kotlin.time.Duration.Companion.seconds

/**
 * Waits 0.2 seconds through the shared delay gate.
 */
suspend fun CompassViewModel.shortDelay() {
    delayGate.awaitDelay(0.2.seconds)
}
