// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.shape

import android.graphics.drawable.Drawable

abstract class ShadowDrawable : Drawable() {
    @JvmField val drawableState = State()

    abstract fun setElevation(elevation: Float)

    abstract fun updateZ()

    class State {
        @JvmField var elevationOverlay: Overlay? = null
        @JvmField var parentAbsoluteElevation: Float = 0f
    }

    class Overlay {
        @JvmField var enabled: Boolean = false
    }
}
