package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize

/** The only child of this group, or null when it has none or several. */
fun ViewGroup.getSingleChildOrNull(): View? = if (childCount == 1) getChildAt(0) else null

/** An anchored adaptive banner size for the full width of the activity's screen. */
fun getAdaptiveBannerSize(activity: Activity): AdSize {
    val metrics = activity.resources.displayMetrics
    // Width in dp, truncated: 1080 px at density 2.75 is 392.7, which gives 392 dp.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
}
