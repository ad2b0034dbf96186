/*
 * Routes a click on the saved-measurement detail screen, by view id, to one action, and logs a
 * separate analytics event for each action first. Every call runs showInterstitialAdIfNeeded
 * before choosing a branch, so an id that matches no branch still gets the ad call but no event
 * and no action. Map actions go through the fragment's mapController, location requests through
 * RequestLocationPermissionJob, and sharing through the view model's runAction.
 */
package app.detail.save

import androidx.lifecycle.lifecycleScope
import app.dynamiclink.AnalyticsEvents
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment
import kotlinx.coroutines.launch

internal class DetailedClickHandler(
    private val fragment: SavedDetailedFragment,
    private val clickedId: Int
) {
    /**
     * For the two location branches, this returns once the coroutine is launched, not after the
     * permission request finishes.
     */
    suspend fun run() {
        fragment.advertViewer.showInterstitialAdIfNeeded()
        when (clickedId) {
            R.id.detailedBack -> {
                AnalyticsEvents.logEvent("DetailsBackClick", emptyMap<String, Any>())
                fragment.mapController().undo()
            }

            R.id.detailedForward -> {
                AnalyticsEvents.logEvent("DetailsForwardClick", emptyMap<String, Any>())
                fragment.mapController().redo()
            }

            R.id.mapType -> {
                AnalyticsEvents.logEvent("DetailsMapTypeClick", emptyMap<String, Any>())
                fragment.mapController().cycleMapType()
                // The icon is read after cycleMapType so the button shows the map type just
                // selected.
                fragment.getBinding().mapTypeButton.setImageResource(fragment.mapController().mapTypeIcon())
            }

            R.id.myLocation -> {
                AnalyticsEvents.logEvent("DetailsMyLocationButtonClick", emptyMap<String, Any>())
                // Launched in the view's lifecycleScope, so the job is cancelled with the view and
                // does not hold up run(). The myLocation and sos branches differ only in the flag
                // and the number they pass on.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    RequestLocationPermissionJob(
                        fragment,
                        false,
                        DetailedLocationCallback(fragment, 2)
                    ).run()
                }
            }

            R.id.allLocations -> {
                AnalyticsEvents.logEvent("DetailsAllLocationsClick", emptyMap<String, Any>())
                fragment.mapController().run { fitCamera(points, true) }
            }

            R.id.saveLocation -> {
                AnalyticsEvents.logEvent("DetailsSaveClick", emptyMap<String, Any>())
                fragment.saveMeasurement()
            }

            R.id.sos -> {
                AnalyticsEvents.logEvent("DetailsSosClick", emptyMap<String, Any>())
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    RequestLocationPermissionJob(
                        fragment,
                        true,
                        DetailedLocationCallback(fragment, 3)
                    ).run()
                }
            }

            R.id.detailedShare -> {
                AnalyticsEvents.logEvent("DetailsTakeScreenshotClick", emptyMap<String, Any>())
                // Mode 0 makes TakeScreenshotJob capture the map bitmap rather than a camera
                // snapshot.
                fragment.viewModel()
                    .runAction(TakeScreenshotJob(0, fragment))
            }

            R.id.lockedDetailed -> {
                AnalyticsEvents.logEvent("LockedDetailsClick", emptyMap<String, Any>())
                fragment.routing.open("Detailed")
            }
        }
    }
}
