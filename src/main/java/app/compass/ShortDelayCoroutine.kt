package app.compass

import app.lifecycle.LifecycleManager
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Waits 0.2 seconds, so the sensor flow's collector is attached, then registers the sensor
 * listener.
 */
suspend fun CompassViewModel.shortDelay() {
    delay(0.2.seconds)
    listenerHolder.register(requireNotNull(LifecycleManager.instance).localizedContext)
}
