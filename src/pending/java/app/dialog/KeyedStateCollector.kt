package app.dialog

import androidx.lifecycle.w_2
import androidx.lifecycle.withStarted
import w0.T_2

/**
 * Shows [host] with [store] under [key] once [lifecycleOwner] is at least `STARTED`.
 */
internal suspend fun KeyedStateCollector(
  lifecycleOwner: w_2,
  host: BaseDialogFragment,
  store: T_2,
  key: String,
) {
  val lifecycle = lifecycleOwner.m()
  // If the lifecycle is already STARTED the block runs immediately; if destroyed first, the
  // coroutine is cancelled instead.
  lifecycle.withStarted {
    host.j0(store, key)
  }
}
