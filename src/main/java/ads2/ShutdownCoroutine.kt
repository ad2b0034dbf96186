package ads2

import app.ads2.AdsManager
import app.core.BannerAdHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending coroutine that:
 *
 *   1. Calls [AdsManager.initializeAndCheck] and stops if it returns `false`.
 *   2. Resumes every registered banner holder (iterating over a copy of the list),
 *      then suspends on the current job of the interstitial, app-open and
 *      rewarded caches, in that order.
 */
internal suspend fun shutdownCoroutine(
    owner: AdsViewModel,
) {
    // When initialization reports that ads should not run, no holder is resumed and no cache job
    // is touched.
    val shouldShow = AdsManager.initializeAndCheck()
    if (!shouldShow) return

    // A snapshot is iterated so resuming a holder can change the registered list without
    // disturbing this loop.
    owner.adsTracker.locales.toList().forEach { holder ->
        (holder as BannerAdHolder).loadBanner()
    }

    owner.interstitialCache.loadJob?.join()
    owner.openCache.loadJob?.join()
    owner.rewardedCache.loadJob?.join()
}

/** The Java callers' form (AdsViewModel.startObserving launches it on the process lifecycle). */
class ShutdownCoroutine(private val owner: AdsViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AdsViewModel, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = shutdownCoroutine(owner)
}
