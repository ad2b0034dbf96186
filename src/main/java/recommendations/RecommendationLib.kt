package recommendations

import android.content.Context
import app.feedback.FeedbackStore
import app.model.MoreAppsCache
import app.model.refreshRecommendations
import app.recommendation2.RateCounterStore

/**
 * The recommendation library, set once by App.onCreate: the feedback prompt, the "more apps"
 * screen and the rate counter. Its two app-start listeners are RecommendationStartListener 0
 * (feedback) and 1 (more apps).
 */
class RecommendationLib {
    /** The app's own extra questions for the feedback sheet, by context (asked before the built-in ones). */
    @JvmField var callback: Function1<Context, Any?>? = null
    @JvmField var feedbackStore: FeedbackStore? = null
    @JvmField var moreAppsCache: MoreAppsCache? = null
    @JvmField var rateCounterStore: RateCounterStore? = null

    /** Run on every start of the process: reloads the recommended apps when their cache is stale. */
    suspend fun onProcessStart() {
        // Throws IllegalArgumentException if moreAppsCache hasn't been set before the first
        // process start.
        requireNotNull(moreAppsCache).refreshRecommendations()
    }

    companion object {
        /**
         * Null until App.onCreate sets it. Readers before that see null.
         */
        @JvmField
        var instance: RecommendationLib? = null
    }
}
