/*
 * Drains the throttle's pending start blocks in the process lifecycle scope. After a 1 ms pause,
 * it calls processPending once a second while blocks remain and the process is at least STARTED.
 * offerTo exposes trySend's success as a plain Boolean for Java callers.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class QueueDrainCoroutine(
    private val queue: AppStartThrottle,
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(1.milliseconds)
        // If the process drops below STARTED, the loop ends and any blocks still queued stay in
        // startBlocks.
        while (
            queue.startBlocks.isNotEmpty() && queue.manager.processLifecycle.lifecycle.currentState >= Lifecycle.State.STARTED
        ) {
            queue.processPending()
            kotlinx.coroutines.delay(1.seconds)
        }
    }
}

/** Runs the drain in the process lifecycle scope (AppStartThrottle.scheduleDrain). */
fun launchDrain(queue: AppStartThrottle): Job = queue.manager.processLifecycle.lifecycleScope.launch { QueueDrainCoroutine(queue)() }

/** SendChannel.trySend for the Java side, which can't take its value-class result. */
fun offerTo(channel: SendChannel<Any?>, value: Any?): Boolean = channel.trySend(value).isSuccess
