package app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with [block] inside the lifecycle-bound runner of [owner].
 */
internal suspend fun <T> FlowCollectorLauncher(
  owner: LifecycleOwner,
  flow: Flow<T>,
  block: suspend (T) -> Unit,
) {
  // Collection is delegated to the owner's runner, so its lifecycle decides when collecting stops.
  owner.repeatOnLifecycle(Lifecycle.State.STARTED) { FlowForwarder(flow, block) }
}
