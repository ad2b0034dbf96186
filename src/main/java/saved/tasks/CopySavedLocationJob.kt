/*
 * Inserts a copy of a saved measurement under a new name, then sends the locations_save_success
 * message.
 */
package saved.tasks

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import app.measurement.model.MeasurementSummary

internal class CopySavedLocationJob(
    private val viewModel: SavedViewModelImpl,
    private val location: MeasurementSummary,
    private val name: String
) {
    suspend fun run() {
        // Every field is taken from the source summary except name, which comes from the
        // constructor.
        viewModel.databaseManager.insertMeasurement(
            MeasurementSummary(
                location.uid,
                name,
                location.createDate,
                location.editDate,
                location.circumference,
                location.area,
                location.length,
                location.measurementMode,
                location.centerLocation,
                location.thumbnailPath
            )
        )
        // This runs only after insertMeasurement returns; if the insert throws, no message is
        // sent.
        viewModel.sendEvent(
            viewModel.messageChannel,
            viewModel.getStringResource(R.string.locations_save_success)
        )
    }
}
