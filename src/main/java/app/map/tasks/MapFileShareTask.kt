/*
 * Captures the map through the given MapFragmentTask and saves it as a file. On success a share
 * intent is sent on dismissChannel; on failure an error using the format string is posted.
 */
package app.map.tasks

import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.map.MapViewModelImpl

class MapFileShareTask(private val viewModel: MapViewModelImpl, private val action: MapFragmentTask) {
    suspend operator fun invoke() {
        viewModel.run {
            @Suppress("UNCHECKED_CAST") MapViewModelImpl.saveBitmapToFile(this, action as suspend () -> Result<android.graphics.Bitmap>).onSuccess { sendEvent(dismissChannel, settingsRepository.createShareIntent(it)) }.onFailure { postError(getStringResource(R.string.format), it) }
        }
    }
}
