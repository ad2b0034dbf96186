package app.queue

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Registers an action bound to this scope and keeps it until the channel closes.
suspend fun ProducerScope<Any?>.queueJob(queue: MeterRegistry) {
    // Removal in awaitClose runs when the channel closes or the producer is cancelled, so the
    // queue never keeps a dead action.
    MeterServiceHolder(this).also(queue.listeners::add).let { action ->
        awaitClose { queue.listeners.remove(action) }
    }
}

/** The registry's units (MeterUnits) as they change, for Java callers (callbackFlow of [queueJob]). */
fun meterUnitsFlow(queue: MeterRegistry): Flow<Any?> = callbackFlow { queueJob(queue) }
