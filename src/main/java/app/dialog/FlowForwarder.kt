package app.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] with [block], cancelling the running block whenever a new value arrives.
 */
internal suspend fun <T> FlowForwarder(
  flow: Flow<T>,
  block: suspend (T) -> Unit,
) {
  // Values arriving mid-block cancel that block, so the block must tolerate cancellation partway
  // through.
  flow.collectLatest(block)
}
