/*
 * Attaches a screenshot to a saved measurement once: it saves the job's bitmap to a file, stores a
 * copy of the measurement with that path, then puts the copy into the map state holder.
 */
package app.detail.save

import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl
import app.measurement.model.Measurement
import app.measurement.model.SecondaryState
import java.io.File

class PersistDetailCoroutine(
    private val viewModel: SavedDetailedViewModelImpl,
    private val initialDetail: Measurement,
    private val source: TakeScreenshotJob
) {
    suspend operator fun invoke() {
        // Only store a screenshot once, and only for a measurement that has none yet
        if (viewModel.dirty || initialDetail.thumbnailPath != null) return
        // Set before saving, so later calls return early even if this save fails.
        viewModel.dirty = true
        val file = viewModel.saveBitmapToFile(source).getOrNull()
        if (file !is File) return
        val updated = Measurement.`copy$default`(initialDetail, file.path, null, 64)
        viewModel.databaseManager.saveMeasurement(updated)
        val state = viewModel.mapStateHolder
        // A null state stays null; otherwise the current map state is kept alongside the updated
        // measurement.
        state.state = state.state?.let {
            SecondaryState(updated, it.mapState)
        }
    }
}
