package app.recommendation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.withResumed
import app.dynamiclink.AnalyticsEvents
import app.lifecycle.LifecycleManager
import com.melralor.gps.area.calculator.R

/**
 * Counts the user's completed measurements for the rate prompt, in the
 * "recommendation-lib-android" preferences: every [THRESHOLD]th count asks for a rating, until the
 * user rated or declined for good.
 */
class RateCounterStore {
    private val prefs = requireNotNull(LifecycleManager.instance).localizedContext
        .getSharedPreferences("recommendation-lib-android-rate", Context.MODE_PRIVATE)

    val count: Int get() = prefs.getInt(COUNT_KEY, 0)

    /** Counts one more; true when the prompt is due (the count then starts again). */
    fun countUp(): Boolean {
        if (prefs.getBoolean(DONE_KEY, false)) return false
        val next = count + 1
        val due = next >= THRESHOLD
        prefs.edit().putInt(COUNT_KEY, if (due) 0 else next).apply()
        return due
    }

    /**
     * Once [activity] is resumed, asks for a rating: Rate opens the app's store page, No thanks
     * stops the prompts for good, Later asks again at the next due count.
     */
    suspend fun showPrompt(activity: AppCompatActivity) {
        activity.withResumed {
            AnalyticsEvents.logEvent("ShowRatePrompt", emptyMap<String, String>())
            AlertDialog.Builder(activity)
                .setTitle(R.string.rate_prompt_title)
                .setMessage(R.string.rate_prompt_message)
                .setPositiveButton(R.string.rate_prompt_rate) { _, _ ->
                    markDone()
                    runCatching {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                    }
                }
                .setNegativeButton(R.string.rate_prompt_never) { _, _ -> markDone() }
                .setNeutralButton(R.string.rate_prompt_later, null)
                .show()
        }
    }

    /** The user rated, or asked never to be asked again. */
    fun markDone() {
        prefs.edit().putBoolean(DONE_KEY, true).apply()
    }

    companion object {
        const val THRESHOLD = 3
        private const val COUNT_KEY = "rateCounter"
        private const val DONE_KEY = "rateDone"

        /** Frame entry: counts up for [activity]'s finished measurement and tells whether to prompt. */
        @JvmStatic
        suspend fun readRateCounter(owner: RateCounterStore, activity: Any?): Boolean = owner.countUp()
    }
}
