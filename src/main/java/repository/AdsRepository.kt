package repository

import app.ads.AdManager
import app.ads.SignalAction
import app.ads2.AdsManager
import app.ads2.SequenceCounter
import interstitial.AdsPresenter

/** The interstitial side of the ads library: its ad cache, click counters and rewarded-interstitial offer. */
class AdsRepository {
    lateinit var presenter: AdsPresenter
    lateinit var interstitialCache: AdManager

    /** Clicks since the last interstitial, per request name. */
    lateinit var interstitialCounter: SequenceCounter

    /** Interstitials shown since the last rewarded-interstitial offer, per request name. */
    lateinit var rewardedInterstitialCounter: SequenceCounter

    /** Shows an interstitial over the activity on screen, then resumes the waiting caller. */
    suspend fun showInterstitial(signal: SignalAction) {
        try {
            // With no activity on screen no ad is shown, but the finally block still resumes the
            // caller.
            val activity = AdsManager.lifecycleOwner ?: return
            interstitialCache.showAd(activity)
        } finally {
            // Runs on every path, including exceptions and cancellation, so the waiting caller is
            // never left suspended.
            signal.invoke()
        }
    }
}
