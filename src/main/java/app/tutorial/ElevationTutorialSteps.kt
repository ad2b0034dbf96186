/*
 * Builds the elevation screen's tutorial steps, each pairing a help string with the view id it
 * points at, in the order chart, map, then the two sliders.
 */
package app.tutorial

import app.highlight.MarkerData
import app.highlight.ViewIdMarker
import com.melralor.gps.area.calculator.R
import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment

/** The elevation screen's help pages: each highlights one control with its explanation. */
object ElevationTutorialSteps {
    /**
     * runCatching turns a failing getString, such as one on a fragment not attached to a context,
     * into a failed Result.
     */
    fun build(fragment: ElevationFragment): Result<List<MarkerData>> = runCatching {
        listOf(
            ViewIdMarker(fragment.getString(R.string.elevation_help_chart), R.id.elevationChart),
            ViewIdMarker(fragment.getString(R.string.elevation_help_map), R.id.mapView),
            ViewIdMarker(fragment.getString(R.string.elevation_help_distance), R.id.radiusSlider),
            ViewIdMarker(fragment.getString(R.string.elevation_help_direction), R.id.sampleSlider),
        )
    }
}
