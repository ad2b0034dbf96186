package collect

import androidx.appcompat.app.AppCompatActivity
import app.feedback.FeedbackSheetLauncher
import app.feedback.FeedbackStore
import app.lifecycle.AppStartListener
import app.lifecycle.DisplayingData
import app.lifecycle.ResultCode
import app.model.showRecommendations
import androidx.lifecycle.W
import kotlinx.coroutines.launch
import recommendations.RecommendationLib

/**
 * The recommendation library's app-start listeners: [kind] 0 offers the feedback sheet until the
 * user sent feedback (rate-limited by the feedback store), any other kind opens the more-apps
 * screen (rate-limited by the more-apps cache) when recommended apps are known.
 */
class RecommendationStartListener(private val lib: RecommendationLib, private val kind: Int) : AppStartListener {
    override suspend fun onAppStart(activity: AppCompatActivity): Any =
        if (kind == 0) feedback(activity) else moreApps(activity)

    private fun feedback(activity: AppCompatActivity): Any {
        // Throws when the library has no feedback store; kind 0 needs one.
        val store = requireNotNull(lib.feedbackStore)
        // Only a stored true stops it; a missing key or false still offers the sheet.
        if (store.store.snapshot().get(FeedbackStore.didSendKey) == true) return ResultCode.NOT_HANDLED
        // The limiter is asked only after the sent flag, never once feedback was sent.
        if (!store.limiter.shouldRun()) return ResultCode.NOT_HANDLED
        return DisplayingData {
            W.f(activity).launch { FeedbackSheetLauncher(this, activity) }
        }
    }

    private fun moreApps(activity: AppCompatActivity): Any {
        val cache = requireNotNull(lib.moreAppsCache)
        // A null or empty app list ends here, before the cache limiter is asked.
        val apps = cache.repository.apps?.takeIf { it.isNotEmpty() } ?: return ResultCode.NOT_HANDLED
        if (!cache.cache.shouldRun()) return ResultCode.NOT_HANDLED
        return DisplayingData {
            W.f(activity).launch { showRecommendations(activity, apps) }
        }
    }
}
