/*
 * Handles a click on one marker's row in the detail list. After the interstitial call, the menu
 * button passes the marker's position to the map's routing, and the back button fits the camera to
 * that single position.
 */
package app.detail.save

import android.view.View
import app.dynamiclink.AnalyticsEvents
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment
import geo.toPoints
import model.TextInfo

internal class DetailedLatLngClickHandler(
    private val marker: TextInfo,
    private val fragment: SavedDetailedFragment,
    private val view: View
) {
    suspend fun run() {
        val latLng = marker.position

        fragment.advertViewer.showInterstitialAdIfNeeded()
        when (view.id) {
            R.id.detailItemMenuButton -> {
                AnalyticsEvents.logEvent("DetailsEditClick", emptyMap<String, Any>())
                fragment.mapController().routing.update(latLng)
            }

            R.id.detailItemBackButton -> {
                AnalyticsEvents.logEvent("DetailsCenterClick", emptyMap<String, Any>())
                // The single position is converted with toPoints, so fitCamera gets the same kind
                // of argument as in the all-locations case.
                fragment.mapController().fitCamera(latLng.toPoints(), true)
            }
        }
    }
}
