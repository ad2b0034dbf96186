package app.map.tasks

import app.measurements.Measurement
import app.measurements.MeasurementDraft
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.map.MapViewModelImpl
import java.util.UUID
import kotlinx.datetime.Clock

class MapSaveRouteTask(private val viewModel: MapViewModelImpl, private val action: MapFragmentTask, private val draft: MeasurementDraft, private val fileName: String) {
    suspend operator fun invoke() = viewModel.run {
        // A failed export is not fatal here: the measurement is still saved, with a null
        // imagePath.
        val imageFile = exportFile(action).getOrNull()
        measurements.saveMeasurement(
            Measurement(
                id = UUID.randomUUID().toString(), name = fileName,
                createdAt = Clock.System.now(), updatedAt = Clock.System.now(),
                mapType = draft.mode, imagePath = imageFile?.path, points = draft.points
            )
        )
        // The success message and the emitted Unit follow only after saveMeasurement returns; if
        // it throws, neither is sent.
        sendEvent(messageChannel, getStringResource(R.string.message_save))
        emitter.emit(Unit)
    }
}
