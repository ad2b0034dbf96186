/*
 * Loads one full-screen ad for a numeric ad type and reports the outcome as a Result. The type
 * fixes both the format reported by getAdFormat and the branch loadAd takes. loadAd suspends while
 * a LoadCallback, given the continuation and a type code, loads the unit id chosen from the shared
 * AdsManager settings.
 */
package ads

import ads.format.AdFormat
import adrequest.AdRequest
import adrequest.PreloadRequest
import adrequest.ShowRequest
import app.ads2.AdsManager
import adloader.ViewModelStores
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Codes 0 to 3 map to their own formats, and any other code falls back to the interstitial format;
 * for example, type 7 reports InterstitialAd.
 */
class AdFormatLoader(private val type: Int) : ViewModelStores() {
    private val format = when (type) {
        0 -> AdFormat.InterstitialAd
        1 -> AdFormat.RewardedInterstitialAd
        2 -> AdFormat.OpenAd
        3 -> AdFormat.RewardedAd
        else -> AdFormat.InterstitialAd
    }

    override fun getAdFormat() = format

    // Debug mode uses the test ad units, otherwise the configured unit ids are required.
    override suspend fun loadAd(request: AdRequest): Result<FullScreenAdHolder> {
        // requireNotNull throws when the configured id for the chosen type is null, and
        // runCatching turns that into a failed Result instead of letting it escape.
        return runCatching {
            // The suspension lasts until the LoadCallback that holds this continuation resumes it.
            suspendCancellableCoroutine<FullScreenAdHolder> { continuation ->
                val context = AdsManager.getContext()
                val settings = AdsManager.adSettings
                // The else branch handles every type other than 0, 1 and 2, and passes code 3 to
                // LoadCallback.
                when (type) {
                    0 -> {
                        // ShowRequest and PreloadRequest both start the same load with the same
                        // unit id; only these two request kinds start a load.
                        when (request) {
                            is ShowRequest -> {
                                val cb = LoadCallback(continuation, 0)
                                val id = if (settings.isDebugMode) "ca-app-pub-3940256099942544/1033173712" else requireNotNull(settings.config.interstitialId)
                                cb.load(context, id)
                            }

                            is PreloadRequest -> {
                                val id = if (settings.isDebugMode) "ca-app-pub-3940256099942544/1033173712" else requireNotNull(settings.config.interstitialId)
                                LoadCallback(continuation, 0).load(context, id)
                            }
                        }
                    }

                    1 -> {
                        val cb = LoadCallback(continuation, 1)
                        val id =
                            if (settings.isDebugMode) "ca-app-pub-3940256099942544/5354046379" else requireNotNull(settings.config.rewardedInterstitialId)
                        when (request) {
                            is ShowRequest -> cb.load(context, id)
                            is PreloadRequest -> cb.load(context, id)
                        }
                    }

                    2 -> {
                        val cb = LoadCallback(continuation, 2)
                        val id = if (settings.isDebugMode) "ca-app-pub-3940256099942544/9257395921"
                        else requireNotNull(settings.config.openId)
                        cb.load(context, id)
                    }

                    else -> {
                        val cb = LoadCallback(continuation, 3)
                        val id = if (settings.isDebugMode) "ca-app-pub-3940256099942544/5224354917" else requireNotNull(settings.config.rewardedId)
                        when (request) {
                            is ShowRequest -> cb.load(context, id)
                            is PreloadRequest -> cb.load(context, id)
                        }
                    }
                }
            }
        }
    }
}
