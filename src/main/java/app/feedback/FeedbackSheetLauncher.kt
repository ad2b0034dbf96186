package app.feedback

import androidx.lifecycle.withResumed
import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity as j_2

/**
 * Once [host] is resumed, logs the event and shows [FeedbackBottomSheet]; a failure while showing
 * the sheet is caught and ignored.
 */
internal suspend fun FeedbackSheetLauncher(scope: CoroutineScope, host: j_2) {
  // Runs only while resumed, so nothing is logged or shown if the lifecycle is destroyed first.
  host.lifecycle.withResumed {
    Analytics.logEvent("ShowFeedbackSheet", emptyMap<String, String>())
    // The event is logged even if showing the sheet throws.
    runCatching {
      FeedbackSheet().show(host.supportFragmentManager, null)
    }
  }
}
