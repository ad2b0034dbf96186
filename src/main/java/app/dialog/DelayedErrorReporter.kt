package app.dialog

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.appcompat.app.AppCompatActivity
import helpers.notifyFailure
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits half a second, then launches the failure notification for [error] once [host] is at least
 * `STARTED`.
 */
internal suspend fun DelayedErrorReporter(host: AppCompatActivity, error: Throwable) {
  // delay is cancellable, so cancelling the caller during this pause drops the report entirely.
  delay(0.5.seconds)
  host.lifecycle.withStarted {
    // Launching into lifecycleScope lets the notification outlive this coroutine, ending only when
    // the host's scope is cancelled.
    host.lifecycleScope.launch { notifyFailure(host, error, null, null) }
  }
}
