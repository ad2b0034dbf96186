/*
 * Loads the area through the view model and hands the location result to the callback, or reports
 * a missing location when loadArea returns null.
 */
package app.detail.save

import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment
import app.location.model.LocationResult
import util.reportMissingLocation

internal class DetailedLocationUpdateJob(
    private val fragment: SavedDetailedFragment,
    private val centerOnLocation: Boolean,
    private val callback: (LocationResult) -> Unit
) {
    suspend fun run() {
        // The callback returns Unit, so the elvis branch runs only when loadArea yields null.
        fragment.viewModel().loadArea(centerOnLocation)?.let { callback(it) }
            ?: fragment.reportMissingLocation()
    }
}
