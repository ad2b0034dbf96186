package app.queue

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Registers an action bound to this scope and keeps it until the channel closes.
suspend fun ProducerScope<Unit>.queueJob(queue: JobQueue) {
    // Removal in awaitClose runs when the channel closes or the producer is cancelled, so the
    // queue never keeps a dead action.
    QueueItemAction(this).also(queue.items::add).let { action ->
        awaitClose { queue.items.remove(action) }
    }
}
