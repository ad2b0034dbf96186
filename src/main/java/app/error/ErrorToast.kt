/*
 * Waits until the activity is at least resumed, then shows the error through LocationUtils with a
 * string resource as message.
 */
package app.error

import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import maps.internal.listeners.LocationUtils

suspend fun showError(activity: FullscreenActivity, error: Throwable) {
  activity.lifecycle.withResumed {
    LocationUtils.displayError(activity, activity.getString(2132018549), error)
  }
}
