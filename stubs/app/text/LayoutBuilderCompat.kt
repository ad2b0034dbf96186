// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.text

import android.text.StaticLayout
import android.text.TextPaint

object LayoutBuilderCompat {
    fun obtain(text: CharSequence, end: Int, paint: TextPaint, width: Int): StaticLayout.Builder =
        StaticLayout.Builder.obtain(text, 0, end, paint, width)
}
