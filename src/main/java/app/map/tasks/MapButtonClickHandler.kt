/*
 * Sends a click on one of the map screen's buttons, given by view id, to its action. Every call
 * first runs showInterstitialAdIfNeeded on the fragment's advertViewer. A matching id then logs an
 * analytics event and acts on the fragment: it opens a dialog on the routing fragment, calls
 * MapFragmentAction with a numeric variant, drives the route editor, opens the compass screen, or
 * hands the view model a MapFragmentTask. An unlisted id does nothing after the ad call.
 */
package app.map.tasks

import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import util.reportMissingLocation
import dialogs.ConfirmDialog
import location.reader.refreshLocation
import app.dynamiclink.AnalyticsEvents
import maps.internal.listeners.LocationUtils
import app.dialog.TextInputDialog
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.map.MapFragment
import kotlinx.coroutines.launch
import android.os.Bundle

class MapButtonClickHandler(private val fragment: MapFragment, private val buttonId: Int) {
    /**
     * The body runs with the fragment as receiver, so routeEditor, getRouting, viewLifecycleOwner
     * and findNavController all act on the map fragment.
     */
    suspend operator fun invoke() {
        fragment.advertViewer.showInterstitialAdIfNeeded()
        with(fragment) {
            when(buttonId) {
                R.id.resetButton -> {
                    AnalyticsEvents.logEvent("ResetClick", emptyMap<String, Any>())
                    // Dialogs are attached to the fragment from getRouting(), through its
                    // parentFragmentManager and context. This branch only shows the reset
                    // confirmation and does nothing with the answer.
                    val dialogHost = getRouting().fragment
                    val ctx = dialogHost.requireContext()
                    ConfirmDialog.show(dialogHost.parentFragmentManager, "ResetConfirmDialog", ctx.getString(R.string.title_reset), ctx.getString(R.string.message_reset), ctx.getString(R.string.yes_action), ctx.getString(R.string.cancel), null, Bundle(), 0)
                }
                R.id.myLocationButton -> {
                    AnalyticsEvents.logEvent("MapMyLocationButtonClick", emptyMap<String, Any>())
                    MapFragmentAction(this, 1).invoke(null)
                }
                R.id.sosButton -> {
                    AnalyticsEvents.logEvent("MapSosClick", emptyMap<String, Any>())
                    val action = MapFragmentAction(this, 2)
                    // The work runs in the view's lifecycle scope, so it is cancelled when the
                    // view is destroyed. With permission granted, a fresh location is fetched and
                    // passed to variant 2. If refreshLocation yields null, reportMissingLocation
                    // runs instead. If permission is refused, nothing happens.
                    viewLifecycleOwner.lifecycleScope.launch { if(permissionHandler.requestPermission()) refreshLocation(fragment.locationReaderManager, true)?.let { action(it) } ?: reportMissingLocation() }
                }
                R.id.goBackButton -> {
                    AnalyticsEvents.logEvent("MapGoBackClick", emptyMap<String, Any>())
                    routeEditor().undo()
                }
                R.id.goForwardButton -> {
                    AnalyticsEvents.logEvent("MapGoForwardClick", emptyMap<String, Any>())
                    routeEditor().redo()
                }
                R.id.allLocationsButton -> {
                    AnalyticsEvents.logEvent("MapAllLocationsClick", emptyMap<String, Any>())
                    // Inside run, points resolves on the route editor, so the camera is fitted to
                    // every point of the current route.
                    routeEditor().run { fitCamera(points, true) }
                }
                R.id.saveButton -> {
                    AnalyticsEvents.logEvent("MapSaveClick", emptyMap<String, Any>())
                    // The name dialog opens only when the editor reports it is ready. Otherwise an
                    // error dialog with error_nothing_to_save is shown.
                    if (routeEditor().isReady()) {
                        val dialogHost = getRouting().fragment
                        val ctx = dialogHost.requireContext()
                        // The name field starts empty, and the dialog is tagged "NewNameDialog".
                        TextInputDialog.show(dialogHost.parentFragmentManager, dialogHost.viewLifecycleOwner, "NewNameDialog", ctx.getString(R.string.enter_name_message), ctx.getString(R.string.rename_measurement_hint), "", 1, ctx.getString(R.string.save_action), null)
                    }
                    else LocationUtils.showDialog(LocationUtils.createDialog(R.string.error_nothing_to_save, this), this)
                }
                R.id.locationAccuracyButton -> {
                    AnalyticsEvents.logEvent("MapLocationAccuracyClick", emptyMap<String, Any>())
                    // This button takes the same reportMissingLocation path that the SOS button
                    // takes when no location comes back.
                    reportMissingLocation()
                }
                R.id.measureAreaButton -> {
                    AnalyticsEvents.logEvent("MeasureAreaClick", emptyMap<String, Any>())
                    MapFragmentAction(this, 3).invoke(null)
                }
                R.id.measureDistanceButton -> {
                    AnalyticsEvents.logEvent("MeasureDistanceClick", emptyMap<String, Any>())
                    MapFragmentAction(this, 4).invoke(null)
                }
                R.id.navigateCompassButton -> {
                    AnalyticsEvents.logEvent("MapNavigateCompassClick", emptyMap<String, Any>())
                    // The compass screen is opened with a null "targetLatLng".
                    findNavController().navigate(R.id.compassFragment, bundleOf("targetLatLng" to null))
                }
                R.id.mapTypeButton -> {
                    AnalyticsEvents.logEvent("MapMapTypeClick", emptyMap<String, Any>())
                    routeEditor().cycleMapType()
                    // The icon is read after cycling, so the button shows the new map type.
                    // Reading it first would show the old one.
                    getBinding().mapTypeButton.setImageResource(routeEditor().mapTypeIcon())
                }
                R.id.terrainRadarButton -> {
                    AnalyticsEvents.logEvent("MapTerrainRadarClick", emptyMap<String, Any>())
                    MapFragmentAction(this, 6).invoke(null)
                }
                R.id.moreActionsButton -> {
                    AnalyticsEvents.logEvent("MapActionClick", emptyMap<String, Any>())
                    MapFragmentAction(this, 5).invoke(null)
                }
                R.id.takeScreenshotButton -> {
                    AnalyticsEvents.logEvent("MapTakeScreenshotClick", emptyMap<String, Any>())
                    // The capture does not run here. The view model receives a MapFragmentTask
                    // with variant 0, which calls routeEditor().captureBitmap() when invoked.
                    getViewModel().setActionHandler(MapFragmentTask(this, 0))
                }
            }
        }
    }
}
