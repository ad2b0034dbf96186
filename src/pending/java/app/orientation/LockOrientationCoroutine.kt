package app.orientation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun OrientationObserver.lockOrientation(orientation: Orientation) {
    // Waits 200 ms before reading the configuration and requesting an orientation.
    delay(200.milliseconds)
    val activity = this.activity
    // Large screens keep free rotation for the phone-only orientations
    val isLargeScreen =
        (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    // Setting requestedOrientation may make the activity rotate or be recreated.
    activity.requestedOrientation = when (orientation) {
        Orientation.UNSPECIFIED -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Orientation.PORTRAIT_ON_PHONES ->
            if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.LANDSCAPE_ON_PHONES ->
            if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
