package app.collect

import androidx.lifecycle.i
import app.callback.StateCallback
import app.lifecycle.LifecycleManager
import n8.n_2

/**
 * Hands [state] and [action] to a collecting block that runs bound to [store]'s lifecycle.
 */
internal suspend fun StateCollector(store: LifecycleManager, state: n_2, action: StateCallback) {
  (store.processLifecycle).i(StateCollectBlock(state, action))
}
