package saved.tasks

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl
import model.MeasurementSummary

internal class CopySavedLocationJob(
    private val viewModel: SavedViewModelImpl,
    private val location: MeasurementSummary,
    private val name: String
) {
    suspend fun run() {
        // Every field is copied from the source except name, and the id is reused as is.
        viewModel.measurementRepository.insertMeasurement(
            MeasurementSummary(
                id = location.id,
                name = name,
                startDate = location.startDate,
                endDate = location.endDate,
                distance = location.distance,
                areaUnit = location.areaUnit,
                notes = location.notes,
                measurementMode = location.measurementMode,
                color = location.color,
                icon = location.icon
            )
        )
        // The success message is sent after insertMeasurement returns; if it throws, no message
        // goes out.
        viewModel.sendEvent(
            viewModel.messageChannel,
            viewModel.getStringResource(R.string.locations_save_success)
        )
    }
}
