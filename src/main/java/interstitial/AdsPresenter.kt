package interstitial

import app.ads.AdManager
import app.ads.SignalAction

/**
 * Offers a rewarded interstitial in place of the interstitials: the countdown dialog, then the ad,
 * whose reward reduces ads for a while. [signal] resumes the interstitial request that waits on it.
 */
class AdsPresenter(@JvmField val adManager: AdManager) {
    @JvmField
    var signal: SignalAction? = null

    /**
     * Read from the ad manager on every access; never cached.
     */
    val isReady: Boolean
        get() = adManager.isAdAvailable()

    /** Makes sure the rewarded interstitial is loaded by the time the countdown ends. */
    fun run() = adManager.preloadAd()

    /** The success dialog was closed: the waiting request goes on. */
    fun onRewarded() = close()

    /** Ends the offer and resumes the waiting request (once). */
    fun close() {
        val pending = signal
        // Cleared before invoking, so a second or re-entrant close resumes nothing.
        signal = null
        pending?.invoke()
    }
}
