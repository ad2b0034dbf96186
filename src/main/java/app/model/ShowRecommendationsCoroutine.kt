/*
 * Opens the recommendation screen once the activity is resumed. showRecommendations suspends in
 * withResumed until that state is reached. The block then logs an analytics event and starts
 * FullscreenActivity. The apps list is packed as fragment arguments for RecommendationFragment.
 */
package app.model

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.withResumed
import app.dynamiclink.AnalyticsEvents
import app.recommendation.RecommendationFragment
import V.createFragmentExtras
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity

suspend fun showRecommendations(activity: AppCompatActivity, appsInfo: ArrayList<AppInfo>) {
    activity.withResumed {
        activity.showRecommendationsBlock(appsInfo)
    }
}

private fun AppCompatActivity.showRecommendationsBlock(appsInfo: ArrayList<AppInfo>) {
    AnalyticsEvents.logEvent("ShowRecommendationView", emptyMap<String, String>())
    val args = createFragmentExtras(RecommendationFragment::class, bundleOf("appsInfo" to appsInfo))
    val intent = Intent(this, FullscreenActivity::class.java)
    intent.putExtras(args)
    // Assigning flags replaces any earlier flags, and this one starts the screen without a
    // transition.
    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
    startActivity(intent)
}
