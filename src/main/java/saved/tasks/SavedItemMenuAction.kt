/*
 * Handles a click on a saved list item after the interstitial ad check, depending on which view
 * was clicked. The item either opens its measurement for editing or shows its popup menu. Popup
 * entries are pruned by whether the measurement has a thumbnail path and whether the file at that
 * path exists.
 */
package saved.tasks

import android.view.View
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedFragment
import androidx.lifecycle.viewModelScope
import app.dynamiclink.AnalyticsEvents
import kotlinx.coroutines.launch
import app.dynamiclink.MenuActionHandler
import model.ContactInfo as SavedListSearchable
import app.measurement.model.MeasurementSummary
import popup.showPopupMenu

class SavedItemMenuAction(
    private val item: SavedListSearchable,
    private val fragment: SavedFragment,
    private val anchorView: View,
) {

    suspend fun run() {

        val measurement = item.measurementRef as MeasurementSummary

        fragment.advertViewer.showInterstitialAdIfNeeded()

        // This is null when there is no thumbnail path or when no file exists at that path.
        val file = measurement
            .thumbnailPath
            ?.let { filePath ->
                java.io.File(filePath).takeIf { it.exists() }
            }

        // Menu entries that do not apply to this measurement
        val disabledItems = buildList {

            if (file == null) {

                add(R.id.action_export)
            }

            // A null path also leaves file null, so all four entries are removed; a path to a
            // missing file removes only export.
            if (measurement.thumbnailPath == null) {
                add(R.id.menu_saved_item_change_type)
                add(R.id.action_share)
                add(R.id.action_rename)
            }
        }

        // Any other view id does nothing beyond the ad check.
        when (anchorView.id) {
            R.id.menu_container -> {
                AnalyticsEvents.logEvent("EditDataClick", emptyMap<String, Any>())
                fragment.viewModel.viewModelScope.launch {
                    LoadMeasurementAction(fragment, measurement).run()
                }
            }
            R.id.itemMenuButton -> {
                anchorView.showPopupMenu(
                    menuResId = R.menu.custom_menu_saved_item,
                    itemsToRemove = disabledItems,
                    onItemClick = MenuActionHandler(fragment, measurement, file, 2)
                )
            }
        }
    }
}
