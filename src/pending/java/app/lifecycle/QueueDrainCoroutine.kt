package app.lifecycle

import androidx.lifecycle.Lifecycle
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class QueueDrainCoroutine(
    private val queue: AppStartThrottle,
) {
    suspend operator fun invoke() {
        // This brief delay lets entries queued at the same moment join this drain.
        kotlinx.coroutines.delay(1.milliseconds)
        // Stops once the queue is empty or the process drops below STARTED. One batch runs per
        // second.
        while (
            queue.startBlocks.isNotEmpty() && queue.manager.processLifecycle.currentState >= Lifecycle.State.STARTED
        ) {
            queue.processPending()
            kotlinx.coroutines.delay(1.seconds)
        }
    }
}
