package app.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted

/**
 * Shows [host] with [store] under [key] once [lifecycleOwner] is at least `STARTED`.
 */
internal suspend fun KeyedStateCollector(
  lifecycleOwner: LifecycleOwner,
  host: BaseDialog,
  store: FragmentManager,
  key: String,
) {
  val lifecycle = lifecycleOwner.lifecycle
  // If the lifecycle is already STARTED the block runs immediately; if destroyed first, the
  // coroutine is cancelled instead.
  lifecycle.withStarted {
    host.show(store, key)
  }
}
