package app.detail.save

import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl
import model.Measurement
import java.io.File

class PersistDetailCoroutine(
    private val viewModel: SavedDetailedViewModelImpl,
    private val initialDetail: Measurement,
    private val source: TakeScreenshotJob
) {
    suspend operator fun invoke() {
        // Only store a screenshot once, and only for a measurement that has none yet
        if (viewModel.dirty || initialDetail.path != null) return
        viewModel.dirty = true
        val file = viewModel.saveBitmapToFile(source).getOrNull()
        // No file means nothing changes in the database or the map state.
        if (file !is File) return
        val updated = initialDetail.copy(path = file.path)
        viewModel.databaseManager.saveMeasurement(updated)
        val state = viewModel.mapStateHolder
        // Only the first component of the map state is replaced; if the state is null it stays
        // null.
        state.value = state.value?.copy(
            first = updated
        )
    }
}
