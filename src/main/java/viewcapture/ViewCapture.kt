package viewcapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/** Waits (up to about 5 s, checking every 10 ms) until the view has a size; fails if it is detached. */
suspend fun View.awaitViewLaidOut() {
    repeat(500) {
        check(isAttachedToWindow) { "View not attached $this" }
        if (width != 0 && height != 0) {
            return
        }
        delay(10.milliseconds)
    }
    throw IllegalStateException("height or width is zero $this")
}

/** The view drawn into a new bitmap of its size. */
fun View.captureViewBitmap(): Result<Bitmap> = runCatching {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    bitmap
}
