package saved.tasks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.cache.PreferenceKeys
import app.dialog.DataDialog
import app.dialog.DialogData
import app.measurement.model.MeasurementRef
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import dialogs.ConfirmDialog
import exporting.ExporterType
import routing.RoutingController

/*
 * The saved list's routes (what its menu and rows open), on the screen's RoutingController. Dialogs
 * are shown in the fragment's parent manager, where SavedFragment listens for their results.
 */

/** Asks to delete every measurement; the answer comes back under "DeleteAllConfirmDialog". */
fun RoutingController.showDeleteAllConfirmDialog() {
    // These routes don't check isAdded. requireContext throws if the fragment is no longer
    // attached.
    val context = fragment.requireContext()
    ConfirmDialog.show(
        fragment.parentFragmentManager, "DeleteAllConfirmDialog", null,
        context.getString(R.string.delete_all_measurements_message), context.getString(R.string.yes_action),
        context.getString(R.string.cancel), null, Bundle(), 0
    )
}

/** Lets the user pick the export format (GPX, KML as ExporterType); the pick comes back under "GpsExportDialog". */
fun RoutingController.export(measurements: List<MeasurementRef>) {
    val context = fragment.requireContext()
    val dialog = DataDialog()
    dialog.arguments = bundleOf(
        "dialogData" to DialogData(
            true, context.getString(R.string.export_title), null, null, context.getString(R.string.cancel), null,
            ExporterType.values().map { it.name }, null, false
        ),
        "additionalArgs" to bundleOf("routing_data" to ArrayList(measurements)),
        "baseDialogDialogKey" to "GpsExportDialog",
    )
    dialog.show(fragment.parentFragmentManager, "GpsExportDialog")
}

/** A locked feature: the paywall for [source]. */
fun RoutingController.showError(source: String) = open(source)

/** The sort choices, the current one checked; the choice comes back under "SortDialog". */
fun RoutingController.showSortPopup() {
    // Works only on a SavedFragment with a SavedViewModelImpl. Any other fragment throws
    // ClassCastException.
    val viewModel = (fragment as com.melralor.gps.area.calculator.ui.saved.SavedFragment).viewModel as SavedViewModelImpl
    val current = PreferenceKeys.readSortType((viewModel.dataStore as PreferenceStore).snapshot())
    val dialog = app.location3.SortDialogFragment()
    // The ordinal of the current sort type is sent, so the dialog and its reader must use the same
    // enum order.
    dialog.arguments = bundleOf("currentSelection" to current.ordinal, "baseDialogDialogKey" to "SortDialog")
    dialog.show(fragment.parentFragmentManager, "SortDialog")
}

/** The filter screen, started with the current filters; it answers with "FilterViewResult". */
fun RoutingController.showFilters() {
    val viewModel = (fragment as com.melralor.gps.area.calculator.ui.saved.SavedFragment).viewModel as SavedViewModelImpl
    // A missing or non-Set export state gives an empty list rather than an error.
    val filters = ArrayList((viewModel.exportState.value as? Set<*>).orEmpty())
    NavHostFragment.findNavController(fragment).navigate(R.id.filterFragment, bundleOf("filters" to filters))
}

/** The saved detail screen of the measurement just put in the map state holder. */
fun RoutingController.navigateToSavedMeasurement(measurementTitle: String) {
    NavHostFragment.findNavController(fragment).navigate(R.id.savedDetailedFragment, bundleOf("title" to measurementTitle))
}
