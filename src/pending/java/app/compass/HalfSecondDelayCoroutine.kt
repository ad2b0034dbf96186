package app.compass

import kotlin.time.Duration.Companion.seconds

/**
 * Waits 0.5 seconds through the shared delay gate.
 */
suspend fun CompassView2.halfSecondDelay() {
    delayGate.awaitDelay(0.5.seconds)
}
