@file:JvmName("ByteFormatter")

package app.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.sqrt

// The drawing helpers of the help-screenshot renderer (DrawHighlightsLambda). R8 merged them into a
// facade; app/render/ByteFormatter.kt holds the same ones among unrelated code and does not build.

fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

private fun layoutOf(paint: TextPaint, text: String, width: Int): StaticLayout =
    StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()

/**
 * Lays out [text] across the canvas less [margin] and [padding] on each side, shrinking the text
 * until it fits: below [offset] when it is 0 or more, else to the text's own height plus [offset].
 * Returns the padded box and the layout to draw in it.
 */
fun measureLabel(canvas: Canvas, text: String, offset: Int, margin: Int, paint: TextPaint, padding: Int): Pair<Rect, StaticLayout> {
    val doublePadding = padding * 2
    val textWidth = canvas.width - margin * 2 - doublePadding
    val (maxHeight, top) = if (offset < 0) {
        Pair(layoutOf(paint, text, textWidth).height + offset, doublePadding)
    } else {
        Pair(canvas.height - offset - doublePadding, offset)
    }
    var textPaint = paint
    if (layoutOf(textPaint, text, textWidth).height >= maxHeight) {
        // Shrinks a copy, so the caller's paint is left as it is.
        val shrunk = TextPaint()
        shrunk.set(textPaint)
        while (shrunk.textSize > 1f && layoutOf(shrunk, text, textWidth).height >= maxHeight) {
            shrunk.textSize = shrunk.textSize - 0.1f
        }
        textPaint = shrunk
    }
    val layout = layoutOf(textPaint, text, textWidth)
    val textRect = Rect(margin + padding, top, margin + textWidth + padding, layout.height + top)
    val box = Rect(textRect.left - padding, textRect.top - padding, textRect.right + padding, textRect.bottom + padding)
    return Pair(box, layout)
}

/** Draws [text] in a rounded box (see [measureLabel]); returns the box. */
fun drawLabel(
    canvas: Canvas,
    text: String,
    offset: Int,
    margin: Int,
    paint: TextPaint,
    padding: Int,
    backgroundPaint: Paint,
    cornerRadius: Float,
): Rect {
    val (box, layout) = measureLabel(canvas, text, offset, margin, paint, padding)
    canvas.drawRoundRect(RectF(box), cornerRadius, cornerRadius, backgroundPaint)
    val checkpoint = canvas.save()
    canvas.translate(margin + padding.toFloat(), box.top + padding.toFloat())
    try {
        layout.draw(canvas)
    } finally {
        canvas.restoreToCount(checkpoint)
    }
    return box
}

/** A line from [from] to [to] with a 90-degree arrow head of [headSize] at [to]. */
fun drawArrow(canvas: Canvas, from: Point, to: Point, headSize: Float, paint: Paint) {
    if (from == to) {
        return
    }
    val dx = (to.x - from.x).toFloat()
    val dy = (to.y - from.y).toFloat()
    val length = sqrt(dx * dx + dy * dy)
    val sin = dy / length
    val cos = dx / length
    val half = headSize / 2
    canvas.drawLine(from.x.toFloat(), from.y.toFloat(), to.x.toFloat(), to.y.toFloat(), paint)
    val path = Path()
    path.fillType = Path.FillType.EVEN_ODD
    path.moveTo(to.x.toFloat(), to.y.toFloat())
    // The two wings sit 45 degrees either side of the line, behind the tip.
    path.lineTo(to.x - (sin + cos) * half, to.y + (cos - sin) * half)
    path.lineTo(to.x + (sin - cos) * half, to.y - (sin + cos) * half)
    path.close()
    canvas.drawPath(path, paint)
}
