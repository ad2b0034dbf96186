// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.view

import android.view.View

object ViewElevation {
    fun get(view: View): Float = view.elevation
}
