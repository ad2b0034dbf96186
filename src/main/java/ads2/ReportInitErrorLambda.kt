package ads2

import androidx.appcompat.app.AppCompatActivity
import com.melralor.gps.area.calculator.R
import app.consent.ConsentManager
import consent.TrackingHelper
import maps.internal.listeners.LocationUtils

/**
 * Awaits the request of [ConsentManager] and surfaces an error if it failed.
 * Otherwise no-ops.
 */
internal suspend fun reportInitErrorLambda(activity: AppCompatActivity) {
    // A successful result leaves nothing to do; only a failure shows the localized error with its
    // exception.
    val initResult = TrackingHelper.instance.awaitRequest(activity = activity)
    // The exception is passed along with the message so the error display can include its cause.
    initResult.exceptionOrNull()?.let { exception ->
        val message = activity.getString(R.string.unable_complete_request)
        LocationUtils.showError(
            activity = activity,
            message = message,
            exception = exception
        )
    }
}
