/*
 * Builds an error-report intent from the error and detail text and starts it. If the intent cannot
 * be built, it shows an info dialog with the generic error title and message instead.
 */
package helpers

import androidx.appcompat.app.AppCompatActivity
import com.melralor.gps.area.calculator.R
import dialogs.showMessageDialog
import extensions.createErrorIntent
import extensions.startIntent
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun notifyFailure(activity: AppCompatActivity, error: Throwable, mgsDetail: String?, callback: ((status: Boolean) -> Unit)?) {
    val result = activity.createErrorIntent(error, mgsDetail)
    if (result.isSuccess)
        activity.startIntent(result.getOrThrow())
    if (result.isFailure) {
        delay(1.milliseconds)
        val errMsg = activity.getString(R.string.error_message)
        val msgTitle = activity.getString(R.string.err_msg_title)
        activity.showMessageDialog("InfoMessage", msgTitle, errMsg)
    }
    // The callback learns only whether the intent could be built, not whether starting it worked.
    callback?.invoke(result.isSuccess)
}
