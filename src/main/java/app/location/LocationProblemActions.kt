package app.location

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import app.locationproblems.LocationProblem
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

/**
 * Turns the device location on: checks the location settings and, when they are off, starts the
 * system's resolution through [launcher] and waits for its result.
 */
class GpsSettingsRequest {
    @JvmField var owner: Fragment? = null
    @JvmField var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    @JvmField var settingsClient: SettingsClient? = null
    /**
     * The resume callback of the one request in flight, or null when none is waiting.
     */
    private var waiting: ((Boolean) -> Unit)? = null

    fun onResult(result: ActivityResult) {
        // A result with no request waiting, such as one arriving after cancellation, is dropped.
        // The callback is cleared before the call so it resumes at most once.
        val callback = waiting ?: return
        waiting = null
        callback(result.resultCode == android.app.Activity.RESULT_OK)
    }

    /** True when location is on (already, or after the user switched it on). */
    suspend fun enableGps(): Boolean {
        // Without a settings client location can't be checked, so it is reported as off.
        val client = settingsClient ?: return false
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(1_000L).setPriority(Priority.PRIORITY_HIGH_ACCURACY).build())
            .setAlwaysShow(true)
            .build()
        // A successful check means the settings already allow a high-accuracy request every
        // second. Any failure goes on to resolution.
        val failure = runCatching { client.checkLocationSettings(request).await() }.exceptionOrNull() ?: return true
        // Only a resolvable failure can be shown to the user; any other failure gives false.
        val resolution = (failure as? ResolvableApiException)?.resolution ?: return false
        val launcher = launcher ?: return false
        return suspendCancellableCoroutine { continuation ->
            waiting = { if (continuation.isActive) continuation.resume(it) }
            // Cancelling drops the callback, so a later result is ignored.
            continuation.invokeOnCancellation { waiting = null }
            launcher.launch(IntentSenderRequest.Builder(resolution).build())
        }
    }
}

/** Asks for the coarse location permission, then rechecks the problems. */
suspend fun LocationProblemsFragment.requestLocationPermission() {
    // requireNotNull throws IllegalArgumentException when the handler is not set.
    val granted = requireNotNull(coarsePermissionHandler).request()
    (getViewModel() as LocationStatusMonitor).onFixResult(LocationProblem.NoLocationPermission, granted)
}

/** Asks for the precise (fine) location permission; declining skips this problem. */
suspend fun LocationProblemsFragment.requestPrecisePermission() {
    val granted = requireNotNull(finePermissionHandler).request()
    (getViewModel() as LocationStatusMonitor).onFixResult(LocationProblem.NoPreciseLocationPermission, granted)
}

/** Asks the user to switch location on, then rechecks the problems. */
suspend fun LocationProblemsFragment.requestGpsEnabled() {
    val enabled = requireNotNull(permissionLauncher).enableGps()
    (getViewModel() as LocationStatusMonitor).onFixResult(LocationProblem.GpsDisabled, enabled)
}
