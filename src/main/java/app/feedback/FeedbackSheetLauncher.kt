package app.feedback

import androidx.lifecycle.withResumed
import ads2.DialogDismisser
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity as j_2

/**
 * Once [host] is resumed, logs the event and shows [FeedbackBottomSheet]; a failure while showing
 * the sheet is caught and ignored.
 */
internal suspend fun FeedbackSheetLauncher(scope: CoroutineScope, host: j_2) {
  // Runs only while resumed, so nothing is logged or shown if the lifecycle is destroyed first.
  // The block (log the event, show the sheet) is DialogDismisser's kind 1.
  host.lifecycle.withResumed { DialogDismisser(scope, host).invoke() }
}
