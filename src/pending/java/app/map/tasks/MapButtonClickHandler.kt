package app.map.tasks

import androidx.lifecycle.lifecycleScope
import app.billing.AppUtils
import app.dialogs.DialogUtils
import app.dynamiclink.AnalyticsEvents
import app.messages.Messages
import app.namedialog.NameDialogs
import app.utils.CoroutineUtils
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.map.MapFragment
import kotlinx.coroutines.launch

class MapButtonClickHandler(private val fragment: MapFragment, private val buttonId: Int) {
    suspend operator fun invoke() {
        // The interstitial check runs before any button is handled, so every click passes through
        // it first.
        fragment.advertViewer.showInterstitialAdIfNeeded()
        with(fragment) {
            when(buttonId) {
                R.id.resetButton -> {
                    AnalyticsEvents.logger.logEvent("ResetClick", emptyMap())
                    val dialogHost = dialogHost()
                    val ctx = dialogHost.context
                    // Confirming is left to the dialog; nothing is reset here.
                    DialogUtils.showConfirmDialog(dialogHost.fragmentManager, "ResetConfirmDialog", title = ctx.getString(R.string.title_reset), message = ctx.getString(R.string.message_reset), positiveButton = ctx.getString(R.string.yes_action), arguments = CoroutineUtils.emptyBundle())
                }
                R.id.myLocationButton -> {
                    AnalyticsEvents.logger.logEvent("MapMyLocationButtonClick", emptyMap())
                    runAction(MapFragmentAction(this, 1))
                }
                R.id.sosButton -> {
                    AnalyticsEvents.logger.logEvent("MapSosClick", emptyMap())
                    // The action is built before launching, so the coroutine reuses this instance
                    // once a location is available.
                    val action = MapFragmentAction(this, 2)
                    // The permission request, the location refresh and the action run in order
                    // inside one coroutine; when refreshState returns null, the location dialog is
                    // shown instead of running the action.
                    viewLifecycleOwner.lifecycleScope.launch { if(permissionHandler.requestPermission()) viewModel().launchInScope { AppUtils.refreshState(fragment.locationReader, true)?.let { action(it) } ?: CoroutineUtils.showLocationDialog(dialogHost().fragmentManager) } }
                }
                R.id.goBackButton -> {
                    AnalyticsEvents.logger.logEvent("MapGoBackClick", emptyMap())
                    routeEditor().undo()
                }
                R.id.goForwardButton -> {
                    AnalyticsEvents.logger.logEvent("MapGoForwardClick", emptyMap())
                    routeEditor().redo()
                }
                R.id.allLocationsButton -> {
                    AnalyticsEvents.logger.logEvent("MapAllLocationsClick", emptyMap())
                    // Fits the camera to every current point of the route.
                    routeEditor().run { fitCamera(points, true) }
                }
                R.id.saveButton -> {
                    AnalyticsEvents.logger.logEvent("MapSaveClick", emptyMap())
                    // The name dialog opens only when the route editor is ready; otherwise an
                    // error message is shown and nothing is saved.
                    if (routeEditor().isReady()) {
                        val dialogHost = dialogHost()
                        val ctx = dialogHost.context
                        NameDialogs.show(dialogHost.fragmentManager, "NewNameDialog", ctx.getString(R.string.enter_name_message), ctx.getString(R.string.save_action))
                    }
                    else Messages.show(Messages.create(R.string.error_nothing_to_save, this), this)
                }
                R.id.locationAccuracyButton -> {
                    AnalyticsEvents.logger.logEvent("MapLocationAccuracyClick", emptyMap())
                    CoroutineUtils.showLocationDialog(dialogHost().fragmentManager)
                }
                R.id.measureAreaButton -> {
                    AnalyticsEvents.logger.logEvent("MeasureAreaClick", emptyMap())
                    runAction(MapFragmentAction(this, 3))
                }
                R.id.measureDistanceButton -> {
                    AnalyticsEvents.logger.logEvent("MeasureDistanceClick", emptyMap())
                    runAction(MapFragmentAction(this, 4))
                }
                R.id.navigateCompassButton -> {
                    AnalyticsEvents.logger.logEvent("MapNavigateCompassClick", emptyMap())
                    // A null target is passed explicitly under the key targetLatLng for the
                    // compass screen.
                    dialogHost().navigate(R.id.compassFragment, CoroutineUtils.bundleOf("targetLatLng" to null))
                }
                R.id.mapTypeButton -> {
                    AnalyticsEvents.logger.logEvent("MapMapTypeClick", emptyMap())
                    // The icon is read after cycling, so it matches the map type now in effect.
                    routeEditor().cycleMapType()
                    binding().mapTypeIcon.setImageResource(routeEditor().getMapTypeIconRes())
                }
                R.id.terrainRadarButton -> {
                    AnalyticsEvents.logger.logEvent("MapTerrainRadarClick", emptyMap())
                    runAction(MapFragmentAction(this, 6))
                }
                R.id.moreActionsButton -> {
                    AnalyticsEvents.logger.logEvent("MapActionClick", emptyMap())
                    runAction(MapFragmentAction(this, 5))
                }
                R.id.takeScreenshotButton -> {
                    AnalyticsEvents.logger.logEvent("MapTakeScreenshotClick", emptyMap())
                    // Variant 0 makes the task capture the map as a bitmap for sharing.
                    viewModel().shareScreenshot(MapFragmentTask(this, 0))
                }
            }
        }
    }
}
