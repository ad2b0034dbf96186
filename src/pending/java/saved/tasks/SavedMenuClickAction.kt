package saved.tasks

import com.quanoria.android.apps.ads.lib.android.main.showInterstitialAdIfNeeded
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedFragment
import common.Analytics

class SavedMenuClickAction(
    private val fragment: SavedFragment,
    private val menuItemId: Int,
) {

    suspend fun run() {

        // The interstitial runs before the menu id is checked, so every click passes through it,
        // even one that matches no branch below.
        fragment.advertViewer.showInterstitialAdIfNeeded()

        when (menuItemId) {

            R.id.action_reset_filters -> {

                Analytics.logEvent("ResetFiltersClick")

                fragment.viewModel.updateSelection(emptySet())
            }

            R.id.action_delete_data -> {

                Analytics.logEvent("RemoveAllClick")

                fragment.routing().showDeleteAllConfirmDialog()
            }

            R.id.action_data_export -> {

                Analytics.logEvent("ExportAllDataClick")

                // Export and import are gated on billing; when it is disabled, an error is routed
                // instead and nothing is launched.
                if (fragment.billing.isEnabled()) {

                    fragment.routing().export(
                        measurements = fragment.viewModel
                            .locationState
                            .value
                            ?.map { it.measurementRef }
                            ?: emptyList()
                    )

                } else {

                    fragment.routing().showError("Export")
                }
            }

            R.id.action_file_import -> {

                Analytics.logEvent("ImportDataClick")

                if (fragment.billing.isEnabled()) {

                    // Any failure to launch the picker is swallowed, so the screen stays as it was
                    // and no error is shown.
                    runCatching {
                        fragment.importLauncher.launch(arrayOf("*/*"))
                    }

                } else {

                    fragment.routing().showError("Import")
                }
            }

            R.id.action_sort -> {

                Analytics.logEvent("SortDataClick")

                fragment.routing().showSortPopup()

            }

            R.id.action_filters -> {

                Analytics.logEvent("FilterDataClick")

                fragment.routing().showFilters()

            }
        }
    }
}
