package storage

import app.ads2.AdsManager
import app.ads2.AnalyticsEvent
import app.prefs.PrefKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A flag that is on for a period (ads-free, reduced ads, feature unlock), kept as its start and end
 * instants (epoch milliseconds) in the ads library's preferences.
 */
class AdRequestManager(val name: String) {
    private fun keyName(subKey: String?) = if (subKey == null) name else name + subKey

    /** Time left of the period, zero when it isn't on. */
    fun remaining(subKey: String?): Duration {
        // A missing end, or one stored as something other than Long, counts as not active.
        val end = AdsManager.preferences.snapshot().get(PrefKey(keyName(subKey) + "End")) as? Long
            ?: return Duration.ZERO
        // Example: end 10_000 and now 4_000 leave 6 seconds. An end already passed gives zero,
        // never a negative duration.
        val left = end - System.currentTimeMillis()
        return if (left > 0) left.milliseconds else Duration.ZERO
    }

    fun isActive(subKey: String?): Boolean = remaining(subKey).isPositive()

    /** [remaining] in milliseconds, for Java callers. */
    fun remainingMillis(subKey: String?): Long = remaining(subKey).inWholeMilliseconds

    /** Starts the period now, to last the given milliseconds. */
    fun activate(subKey: String?, durationMillis: Long) {
        // With name "adsFree" and subKey "Map", the keys are "adsFreeMapStart" and
        // "adsFreeMapEnd". A null subKey uses "adsFreeStart" and "adsFreeEnd".
        val key = keyName(subKey)
        AdsManager.preferences.applyEdits(AnalyticsEvent(this, key + "Start", key + "End", durationMillis))
    }
}
