package app.recommendation2

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.LifecycleManager
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.tasks.await

/**
 * Counts the user's completed measurements for the rate prompt, in the
 * "recommendation-lib-android" preferences: every [THRESHOLD]th count launches ReviewPromptTask.
 */
class RateCounterStore {
    /**
     * LifecycleManager.instance must be set before construction, or requireNotNull throws
     * IllegalArgumentException.
     */
    private val prefs = requireNotNull(LifecycleManager.instance).localizedContext
        .getSharedPreferences("recommendation-lib-android-rate", Context.MODE_PRIVATE)

    val count: Int get() = prefs.getInt(COUNT_KEY, 0)

    /** Counts one more; true when the prompt is due (the count then starts again). */
    fun countUp(): Boolean {
        val next = count + 1
        // With THRESHOLD 3, the stored count goes 1, 2, then 0, and the third call returns true.
        val due = next >= THRESHOLD
        // apply writes in the background, but count reads the in-memory value, so an immediate
        // next call sees it.
        prefs.edit().putInt(COUNT_KEY, if (due) 0 else next).apply()
        return due
    }

    companion object {
        const val THRESHOLD = 3
        private const val COUNT_KEY = "rateCounter"

        /**
         * Asks Play's review manager for a review flow and launches it over [activity]. Without the
         * Play Store the request fails with a [ReviewException]: it is logged and the app goes on.
         */
        @JvmStatic
        suspend fun readRateCounter(owner: RateCounterStore, activity: AppCompatActivity) {
            val manager = ReviewManagerFactory.create(activity)
            try {
                // Only ReviewException is caught here. Any other failure, and cancellation,
                // reaches the caller.
                val reviewInfo = manager.requestReviewFlow().await()
                manager.launchReviewFlow(activity, reviewInfo).await()
            } catch (e: ReviewException) {
                Log.w("RateCounterStore", "In-app review failed: " + e.errorCode, e)
            }
        }
    }
}
