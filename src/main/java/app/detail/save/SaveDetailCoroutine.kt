/*
 * Saves a measurement with the given items and a screenshot path, shows a saved toast, clears the
 * map state holder and sets the loading flag.
 */
package app.detail.save

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl
import app.measurement.model.Measurement
import java.io.File

class SaveDetailCoroutine(
    val viewModel: SavedDetailedViewModelImpl,
    val source: TakeScreenshotJob,
    val detail: Measurement,
    val items: List<*>
) {
    suspend operator fun invoke() {
        // A failed bitmap save does not stop the save; null is passed in place of the path.
        val file: File? = viewModel.saveBitmapToFile(source).getOrNull()
        viewModel.databaseManager.saveMeasurement(
            Measurement.`copy$default`(
                detail, file?.path,
                items, 0
            )
        )
        viewModel.showMessage(viewModel.messageType, viewModel.getString(R.string.toast_measurement_saved))
        viewModel.mapStateHolder.state = null
        viewModel.loadingFlag.value = true
    }
}
