package app.detail.save

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl
import model.Measurement
import java.io.File

/**
 * Saves a measurement with its screenshot path and item list, then clears the map state and raises
 * the loading flag.
 */
class SaveDetailCoroutine(
    val viewModel: SavedDetailedViewModelImpl,
    val source: TakeScreenshotJob,
    val detail: Measurement,
    val items: List<MeasurementItem>
) {
    suspend operator fun invoke() {
        // A failed screenshot save gives a null path; the measurement is still stored without an
        // image.
        val file: File? = viewModel.saveBitmapToFile(source).getOrNull()
        viewModel.databaseManager.saveMeasurement(
            detail.copy(
                path = file?.path,
                items = items
            )
        )
        viewModel.showMessage(viewModel.messageType, viewModel.getString(R.string.toast_measurement_saved))
        // Map state is cleared only after the save and the message, so nothing reads the stale
        // state mid-save.
        viewModel.mapStateHolder.value = null
        viewModel.loadingState.value = true
    }
}
