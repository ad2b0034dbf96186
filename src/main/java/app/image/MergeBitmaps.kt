package app.image

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * One bitmap holding [bitmaps] one below the other, in order, each at the left edge; it is as wide
 * as the widest of them. At least one bitmap is needed.
 */
fun mergeBitmaps(bitmaps: List<Bitmap>): Bitmap {
    require(bitmaps.isNotEmpty()) { "No bitmaps to merge" }
    // Width is the widest bitmap and height the sum: 100x50 and 80x30 give 100x80. A narrower
    // bitmap leaves transparent space on its right.
    val merged = Bitmap.createBitmap(bitmaps.maxOf { it.width }, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(merged)
    var top = 0f
    for (bitmap in bitmaps) {
        canvas.drawBitmap(bitmap, 0f, top, null)
        top += bitmap.height
    }
    return merged
}
