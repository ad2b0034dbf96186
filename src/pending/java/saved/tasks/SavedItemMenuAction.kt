package saved.tasks

import android.view.View
import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedFragment
import common.Analytics
import app.dynamiclink.MenuActionHandler
import items.SavedListSearchable
import app.measurement.model.MeasurementSummary
import popup.showPopupMenu

class SavedItemMenuAction(
    private val item: SavedListSearchable,
    private val fragment: SavedFragment,
    private val anchorView: View,
) {

    suspend fun run() {

        // The cast throws if measurementRef is not a MeasurementSummary, and it runs before the ad
        // is shown.
        val measurement = item.measurementRef as MeasurementSummary

        fragment.advertViewer.showInterstitialAdIfNeeded()

        // The file is null both when the measurement has no path and when no existing file is
        // found; either way export is removed.
        val file = measurement
            .filePath
            ?.let { filePath ->
                fragment.fileManager.findExistingFile(filePath)
            }

        // Menu entries that do not apply to this measurement
        val disabledItems = buildList {

            if (file == null) {

                add(R.id.action_export)
            }

            // Without a thumbnail, changing type, sharing and renaming are removed from the menu.
            if (measurement.thumbnailPath == null) {
                add(R.id.menu_saved_item_change_type)
                add(R.id.action_share)
                add(R.id.action_rename)
            }
        }

        // Other anchor ids do nothing beyond the ad already shown.
        when (anchorView.id) {
            R.id.menu_container -> {
                Analytics.logEvent("EditDataClick")
                fragment.viewModel.runAction {
                    LoadMeasurementAction(fragment, measurement).run()
                }
            }
            R.id.button_menu -> {
                anchorView.showPopupMenu(
                    menuResId = R.menu.custom_menu_saved_item,
                    itemsToRemove = disabledItems,
                    onItemClick = MenuActionHandler(
                        fragment = fragment,
                        measurement = measurement,
                        file = file
                    )
                )
            }
        }
    }
}
