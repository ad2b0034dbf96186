/*
 * Asks for location permission and starts DetailedLocationUpdateJob through the view model's
 * launchJob only when the request returns true. If permission is refused, nothing runs and the
 * callback is never called.
 */
package app.detail.save

import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment
import app.location.model.LocationResult

internal class RequestLocationPermissionJob(
    private val fragment: SavedDetailedFragment,
    private val centerOnLocation: Boolean,
    private val callback: (LocationResult) -> Unit
) {
    suspend fun run() {
        if (fragment.locationPermissionHandler.request())
            fragment.viewModel().launchJob {
                DetailedLocationUpdateJob(fragment, centerOnLocation, callback).run()
            }
    }
}
