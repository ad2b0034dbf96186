/*
 * Runs the action for a menu item on the saved list after the interstitial ad check. Each branch
 * logs an analytics event, then resets the selection, asks to confirm deleting everything,
 * exports, imports, sorts or filters. Export and import go ahead only when the app helper reports
 * enabled, and otherwise show an error.
 */
package saved.tasks

import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedFragment
import app.dynamiclink.AnalyticsEvents
import model.ContactInfo

class SavedMenuClickAction(
    private val fragment: SavedFragment,
    private val menuItemId: Int,
) {

    suspend fun run() {

        fragment.advertViewer.showInterstitialAdIfNeeded()

        // Unknown ids fall through, with nothing done after the ad.
        when (menuItemId) {

            R.id.action_reset_filters -> {

                AnalyticsEvents.logEvent("ResetFiltersClick", emptyMap<String, Any>())

                fragment.viewModel.updateSelection(emptySet<Any>())
            }

            R.id.action_delete_data -> {

                AnalyticsEvents.logEvent("RemoveAllClick", emptyMap<String, Any>())

                fragment.routing.showDeleteAllConfirmDialog()
            }

            R.id.action_data_export -> {

                AnalyticsEvents.logEvent("ExportAllDataClick", emptyMap<String, Any>())

                if (fragment.appHelper.isEnabled()) {

                    // Exports the refs of every item in the current location state; a null state
                    // exports an empty list.
                    fragment.routing.export(
                        measurements = (fragment.viewModel
                            .locationState
                            .value as List<ContactInfo>?)
                            ?.map { it.measurementRef }
                            ?: emptyList()
                    )

                } else {

                    fragment.routing.showError("Export")
                }
            }

            R.id.action_file_import -> {

                AnalyticsEvents.logEvent("ImportDataClick", emptyMap<String, Any>())

                if (fragment.appHelper.isEnabled()) {

                    // Any exception from launching the file picker is caught and dropped.
                    runCatching {
                        fragment.resultLauncher.launch(arrayOf("*/*"))
                    }

                } else {

                    fragment.routing.showError("Import")
                }
            }

            R.id.action_sort -> {

                AnalyticsEvents.logEvent("SortDataClick", emptyMap<String, Any>())

                fragment.routing.showSortPopup()

            }

            R.id.action_filters -> {

                AnalyticsEvents.logEvent("FilterDataClick", emptyMap<String, Any>())

                fragment.routing.showFilters()

            }
        }
    }
}
