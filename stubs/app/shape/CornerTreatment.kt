// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.shape

import android.graphics.Rect
import android.view.View

open class CornerTreatment(@JvmField val kind: Int) {
    companion object {
        /** The view's bounds in its window. */
        fun windowBounds(view: View): Rect {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
