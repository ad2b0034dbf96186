/*
 * Turns the callback-based full-screen ad loaders into a suspended coroutine result: the caller
 * supplies a cancellable continuation and a type code, then calls load. A loaded callback resumes
 * the continuation with the ad wrapped in a FullScreenAdHolder, and a failed callback resumes it
 * with an AdErrorException.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import errors.AdErrorException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Loads one full-screen ad of a format (0 interstitial, 1 rewarded interstitial, 2 app open,
 * 3 rewarded) and resumes the loader with its holder, or with the load error.
 */
class LoadCallback(private val continuation: CancellableContinuation<FullScreenAdHolder>, private val type: Int) {
    /**
     * The isActive check skips a continuation that was already cancelled or resumed, since
     * resuming a completed one a second time throws.
     */
    private fun loaded(holder: FullScreenAdHolder) {
        if (continuation.isActive) continuation.resume(holder)
    }

    /**
     * Goes through the same isActive guard, so a failure after cancellation is ignored rather than
     * thrown.
     */
    private fun failed(error: LoadAdError) {
        if (continuation.isActive) continuation.resumeWithException(AdErrorException(error))
    }

    fun load(context: Context, adUnitId: String) {
        // A fresh default request is built for each load call.
        val request = AdRequest.Builder().build()
        // Any type other than 0, 1 or 2 loads a rewarded ad, so 3 and unknown codes behave the
        // same.
        when (type) {
            0 -> InterstitialAd.load(context, adUnitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = loaded(FullScreenAdHolder(ad))
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
            })
            1 -> RewardedInterstitialAd.load(context, adUnitId, request, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) = loaded(FullScreenAdHolder(ad))
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
            })
            2 -> AppOpenAd.load(context, adUnitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = loaded(FullScreenAdHolder(ad))
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
            })
            else -> RewardedAd.load(context, adUnitId, request, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = loaded(FullScreenAdHolder(ad))
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed(loadAdError)
            })
        }
    }
}
