/*
 * After a 200 ms pause, sets the owner activity's requested orientation from an OrientationMode.
 * Unlocked, Portrait and Landscape map directly. The two SmallScreen modes lock only below the
 * large screen-size class and stay unspecified on large screens.
 */
package app.orientation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun OrientationObserver.lockOrientation(orientation: OrientationMode) {
    delay(200.milliseconds)
    val activity = this.owner
    // Large screens keep free rotation for the phone-only orientations
    val isLargeScreen =
        (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    // Example: on a normal-size phone SmallScreenLandscape gives landscape, while on a large or
    // xlarge screen it gives unspecified and the system picks.
    activity.requestedOrientation = when (orientation) {
        OrientationMode.Unlocked -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        OrientationMode.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        OrientationMode.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        OrientationMode.SmallScreenPortrait ->
            if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        OrientationMode.SmallScreenLandscape ->
            if (isLargeScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
