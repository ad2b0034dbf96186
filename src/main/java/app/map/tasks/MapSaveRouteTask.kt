/*
 * Saves the current draft as a new Measurement. It stores a captured map image, writes the record
 * to the database, and then signals completion.
 */
package app.map.tasks

import app.measurement.model.Measurement
import app.measurement.model.MeasurementPoints
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.map.MapViewModelImpl
import java.util.UUID
import kotlinx.datetime.Clock

class MapSaveRouteTask(private val viewModel: MapViewModelImpl, private val action: MapFragmentTask, private val draft: MeasurementPoints, private val fileName: String) {
    suspend operator fun invoke() = viewModel.run {
        // getOrNull lets a failed capture still save the route, with a null image path.
        @Suppress("UNCHECKED_CAST") val imageFile = MapViewModelImpl.saveBitmapToFile(this, action as suspend () -> Result<android.graphics.Bitmap>).getOrNull()
        databaseManager.saveMeasurement(
            Measurement(
                UUID.randomUUID().toString(), fileName,
                Clock.System.now(), Clock.System.now(),
                draft.measurementMode, imageFile?.path, draft.points
            )
        )
        // The saved message goes out first, and then Unit is emitted on eventFlow to signal that
        // the save finished.
        sendEvent(messageChannel, getStringResource(R.string.message_save))
        eventFlow.emit(Unit)
    }
}
