package app.detail.save

import app.location.model.LocationResult
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment
import maps.internal.listeners.LocationUtils

/** What the detail screen does with a fix: 2 centres the map on it, 3 (SOS) opens an SMS with it. */
internal class DetailedLocationCallback(
    private val fragment: SavedDetailedFragment,
    private val kind: Int
) : (LocationResult) -> Unit {
    override fun invoke(location: LocationResult) {
        // Any kind other than 2 opens the SMS, so an unknown kind does too.
        when (kind) {
            // Kind 2 does not use the given fix; the map controller moves to the current location
            // itself.
            2 -> fragment.mapController().moveCameraToCurrentLocation(true)
            else -> LocationUtils.launchIntent(fragment, fragment.deepLinkBuilder.createSmsIntent(location.coordinate))
        }
    }
}
