package viewcapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.render.awaitLaidOut

/** Waits (up to about 5 s, checking every 10 ms) until the view has a size; fails if it is detached. */
suspend fun View.awaitViewLaidOut() = awaitLaidOut(this)

/** The view drawn into a new bitmap of its size. */
fun View.captureViewBitmap(): Result<Bitmap> = runCatching {
    // A zero width or height makes createBitmap throw, and runCatching turns that into a failure.
    // Await layout first.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    bitmap
}
