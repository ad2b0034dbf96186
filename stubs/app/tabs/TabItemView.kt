// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.tabs

import android.content.Context
import android.view.View

abstract class TabItemView(context: Context) : View(context) {
    abstract fun getContentWidth(): Int

    abstract fun getContentHeight(): Int
}
