// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.card

import android.graphics.Rect
import android.graphics.drawable.Drawable

abstract class RoundRectBackground : Drawable() {
    @JvmField var padding: Float = 0f
    @JvmField var radius: Float = 0f
    @JvmField var useCompatPadding: Boolean = false
    @JvmField var preventCornerOverlap: Boolean = false

    abstract fun updateBounds(bounds: Rect?)
}
