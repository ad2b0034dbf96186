package app.elevation

import androidx.navigation.fragment.findNavController
import app.ads2.AdsManager
import app.billing.BillingHolder
import app.dynamiclink.AnalyticsEvents
import app.tutorial.ElevationTutorialSteps
import app.ui.showErrorMessage
import app.ui.showMessage
import app.ui.stringOf
import app.util.showGpsDialog
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment
import kotlinx.coroutines.CoroutineScope

class ElevationClickHandler(
    private val clickedId: Int,
    private val fragment: ElevationFragment,
) {

    suspend fun handle(scope: CoroutineScope) {
        // The interstitial check runs before every click, whichever control was pressed.
        requireNotNull(AdsManager.instance).showInterstitialAdIfNeeded()

        // Each branch logs its analytics event before acting; an id with no branch does nothing
        // beyond the ad check.
        when (clickedId) {
            2131362344 -> {
                AnalyticsEvents.logEvent("TRadarResolveClick", emptyMap())

                fragment.viewModel.onResolveClick()
            }

            2131362164 -> {
                AnalyticsEvents.logEvent("TRadarPremiumClick", emptyMap())

                // The purchase arguments come from the shared billing holder, which must already
                // be set or this throws.
                fragment.findNavController().navigate(
                    2131362261,
                    requireNotNull(BillingHolder.instance).purchaseArgs("TerrainRadar"),
                    null
                )
            }

            2131362178 -> {
                AnalyticsEvents.logEvent("TRadarMapTypeClick", emptyMap())

                fragment.viewModel.onMapTypeClick()
            }

            2131362055 -> {
                AnalyticsEvents.logEvent("TRadarShareClick", emptyMap())

                // A fresh capture object is built per click so it reads the fragment's current
                // views.
                fragment.viewModel
                    .share(CaptureChartBitmaps(fragment))
            }

            2131361932 -> {
                AnalyticsEvents.logEvent("TRadarCancelDownClick", emptyMap())

                fragment.viewModel.cancelDownload()
            }

            2131362163 -> {
                AnalyticsEvents.logEvent("TRadarGpsDialogClick", emptyMap())

                showGpsDialog(fragment)
            }

            2131361956 -> {
                AnalyticsEvents.logEvent("TRadarCompassClick", emptyMap())

                fragment.viewModel.onCompassClick()
            }

            2131362054 -> {
                AnalyticsEvents.logEvent("TRadarHelpClick", emptyMap())

                // Help is refused while loading, and the early return skips building the tutorial.
                if (fragment.viewModel.isLoading.value) {
                    showMessage(stringOf(2132018581, fragment), fragment)

                    return
                }

                // Failures in either building the steps or showing the tutorial surface as one
                // error message.
                runCatching {
                    val tutorialManager = fragment.tutorialManager
                    val steps = ElevationTutorialSteps.build(fragment).getOrThrow()

                    tutorialManager.showTutorial(
                        fragment,
                        "TerrainRadarViewTutorial",
                        steps,
                        true,
                    ).getOrThrow()
                }.onFailure {
                    showErrorMessage(fragment, stringOf(2132017617, fragment), it)
                }
            }
        }
    }
}
