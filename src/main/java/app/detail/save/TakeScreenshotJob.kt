package app.detail.save

import android.graphics.Bitmap
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment

class TakeScreenshotJob(
    private val mode: Int,
    private val fragment: SavedDetailedFragment
) : suspend () -> Result<Bitmap> {
    override suspend fun invoke() = run()

    // Mode 0 captures the map bitmap; every other mode takes a camera snapshot.
    suspend fun run(): Result<Bitmap> =
        when (mode) {
            // Only mode 0 uses captureBitmap; any other value falls to the camera snapshot.
            0 -> fragment.mapController().captureBitmap()
            else -> fragment.mapController().captureCameraSnapshot()
        }
}
