/*
 * Shares the captured elevation images. It gets bitmaps from chartSource, merges them on
 * Dispatchers.Default and saves the merged image through the view model's image exporter. It then
 * wraps a JPEG send intent in a chooser, which goes to dismissChannel on success; any failure
 * posts an error message with the throwable.
 */
package app.elevation

import android.content.Intent
import android.graphics.Bitmap
import app.image.mergeBitmaps
import android.graphics.Bitmap as ChartBitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class ShareChartTask(
    private val chartSource: suspend () -> List<Result<ChartBitmap>>,
    private val host: ElevationViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (a coroutine block): the continuation is unused. */
    constructor(chartSource: suspend () -> List<Result<ChartBitmap>>, host: ElevationViewModel, continuation: Continuation<*>?) : this(chartSource, host)

    override suspend fun invoke(scope: CoroutineScope): Unit {
        runCatching {
            val bitmaps = chartSource()

            val images = ArrayList<Bitmap>(bitmaps.size)
            // The first failed capture throws, so the share is abandoned rather than sent with
            // fewer images. Images keep the order of the list.
            for (result in bitmaps) {
                images.add(result.getOrThrow())
            }

            // Combine the captured images into one and store it for sharing
            val exporter = host.imageExporter
            // Merging runs on the Default dispatcher, away from the caller's dispatcher.
            val merged = withContext(Dispatchers.Default) {
                mergeBitmaps(images)
            }
            val uri = exporter.saveBitmap(merged).getOrThrow()

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            // The chooser is the runCatching value handed to onSuccess.
            Intent.createChooser(shareIntent, host.getStringResource(2132017392))
        }
            .onSuccess { host.sendEvent(host.dismissChannel, it) }
            .onFailure { host.postError(host.getStringResource(2132018549), it) }
    }
}
