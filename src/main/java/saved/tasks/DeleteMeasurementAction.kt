/*
 * Deletes the measurement behind the given summary through the view model's database manager when
 * run is called.
 */
package saved.tasks

import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import app.measurement.model.MeasurementSummary

class DeleteMeasurementAction(
    private val viewModel: SavedViewModelImpl,
    private val summary: MeasurementSummary,
) {

    suspend fun run() {

        viewModel.databaseManager.deleteMeasurement(summary)
    }
}
