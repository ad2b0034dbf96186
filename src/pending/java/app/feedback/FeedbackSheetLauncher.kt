package app.feedback

import androidx.lifecycle.withResumed
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import o.j_2

/**
 * Once [host] is resumed, logs the event and shows [FeedbackBottomSheet]; a failure while showing
 * the sheet is caught and ignored.
 */
internal suspend fun FeedbackSheetLauncher(scope: CoroutineScope, host: j_2) {
  // Runs only while resumed, so nothing is logged or shown if the lifecycle is destroyed first.
  host.a.withResumed {
    Analytics.logEvent("ShowFeedbackSheet", emptyMap())
    // The event is logged even if showing the sheet throws.
    runCatching {
      FeedbackBottomSheet().j0(host.p(), null)
    }
  }
}
