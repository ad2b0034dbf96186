package app.dialog

import androidx.lifecycle.i
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with [block] inside the lifecycle-bound runner of [owner].
 */
internal suspend fun <T> FlowCollectorLauncher(
  owner: LifecycleHost,
  flow: Flow<T>,
  block: suspend (T) -> Unit,
) {
  // Collection is delegated to the owner's runner, so its lifecycle decides when collecting stops.
  owner.i { FlowForwarder(flow, block) }
}
