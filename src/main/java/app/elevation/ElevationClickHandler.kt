/*
 * Handles one click on the elevation screen. It first lets the ad controller show an interstitial
 * if needed, then matches the clicked view id. For each known id it logs a named analytics event
 * with no parameters and then acts on the fragment, its view model, navigation or the tutorial.
 * The secondary constructor lets a coroutine-block caller pass a continuation, which is ignored.
 */
package app.elevation

import androidx.navigation.fragment.findNavController
import ads2.AdvertViewer
import app.ads2.AdsManager
import billinginit.BillingLib as BillingHolder
import app.dynamiclink.AnalyticsEvents
import app.tutorial.ElevationTutorialSteps
import maps.internal.listeners.LocationUtils.getString as stringOf
import maps.internal.listeners.LocationUtils.showError as showErrorMessage
import maps.internal.listeners.LocationUtils.showMessage
import app.util.showGpsDialog
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ElevationClickHandler(
    private val clickedId: Int,
    private val fragment: ElevationFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(clickedId: Int, fragment: ElevationFragment, continuation: Continuation<*>?) : this(clickedId, fragment)

    /**
     * If AdsManager has no ad controller, requireNotNull throws, so no click action runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (requireNotNull(AdsManager.adController) as AdvertViewer).showInterstitialAdIfNeeded()

        // An id with no branch does nothing beyond the ad step.
        when (clickedId) {
            2131362344 -> {
                AnalyticsEvents.logEvent("TRadarResolveClick", emptyMap<String, Any?>())

                fragment.viewModel.refreshElevation()
            }

            // Navigates with purchase arguments for "TerrainRadar". requireNotNull throws if the
            // billing holder has no instance.
            2131362164 -> {
                AnalyticsEvents.logEvent("TRadarPremiumClick", emptyMap<String, Any?>())

                fragment.findNavController().navigate(
                    2131362261,
                    requireNotNull(BillingHolder.instance).purchaseArgs("TerrainRadar"),
                    null
                )
            }

            2131362178 -> {
                AnalyticsEvents.logEvent("TRadarMapTypeClick", emptyMap<String, Any?>())

                fragment.viewModel.resetChart()
            }

            // The view model receives a CaptureChartBitmaps bound to this fragment, which captures
            // the chart and the map snapshot when invoked.
            2131362055 -> {
                AnalyticsEvents.logEvent("TRadarShareClick", emptyMap<String, Any?>())

                fragment.viewModel
                    .selectPoint(CaptureChartBitmaps(fragment) as Any as Function1<Any?, Any?>)
            }

            2131361932 -> {
                AnalyticsEvents.logEvent("TRadarCancelDownClick", emptyMap<String, Any?>())

                fragment.viewModel.release()
            }

            2131362163 -> {
                AnalyticsEvents.logEvent("TRadarGpsDialogClick", emptyMap<String, Any?>())

                showGpsDialog(fragment)
            }

            2131361956 -> {
                AnalyticsEvents.logEvent("TRadarCompassClick", emptyMap<String, Any?>())

                fragment.viewModel.clearSelection()
            }

            2131362054 -> {
                AnalyticsEvents.logEvent("TRadarHelpClick", emptyMap<String, Any?>())

                // Only a loading state of exactly true blocks the tutorial. False or null fall
                // through and open it.
                if (fragment.viewModel.loadingState.value == true) {
                    showMessage(stringOf(2132018581, fragment), fragment)

                    // This returns from invoke, so neither the tutorial nor its error message is
                    // shown.
                    return
                }

                // Both getOrThrow calls turn a failed Result into an exception. A failure while
                // building the steps or while opening the tutorial therefore ends in the single
                // onFailure handler.
                runCatching {
                    val tutorialManager = fragment.suspendHelper
                    val steps = ElevationTutorialSteps.build(fragment).getOrThrow()

                    tutorialManager.openFullscreenSafely(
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
