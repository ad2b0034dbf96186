// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.core6

import android.graphics.Bitmap
import android.net.Uri

class BitmapCacheSaver(@JvmField val owner: Any, @JvmField val bitmap: Bitmap) {
    /** No image cache is attached to a bare helper. */
    fun save(): Uri = throw IllegalStateException("No image cache")
}
