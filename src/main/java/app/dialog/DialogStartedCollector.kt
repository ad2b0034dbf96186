package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.withStarted

/**
 * Passes [dialog] and [savedState] to [host] once the fragment's lifecycle is at least `STARTED`.
 */
internal suspend fun DialogStartedCollector(
  host: BaseDialog,
  dialog: Dialog,
  savedState: Bundle?,
) {
  val lifecycle = host.lifecycle
  // withStarted suspends until STARTED and cancels if the lifecycle is destroyed before then, so
  // the callback may never run.
  lifecycle.withStarted {
    host.onDialogCreated(dialog, savedState)
  }
}
