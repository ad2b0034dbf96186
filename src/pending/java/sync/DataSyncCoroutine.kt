/*
 * Registers a SyncTask with the repository and keeps the producer open until its channel closes.
 */
package sync

import core.NetworkPipelineConfig
import data.DataRepository
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<*>.syncData(repository: DataRepository) {
    val task = SyncTask(this, repository)
    repository.register(task)
    // awaitClose invokes the NetworkPipelineConfig passed to it once the channel is closed or
    // cancelled.
    awaitClose(NetworkPipelineConfig(repository, 8, task))
}
