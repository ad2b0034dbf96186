package ads2

import ads.AdsManager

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
    owner.adsTracker.holders.toList().forEach { holder ->
        holder.resumeAdIfPaused()
    }

    owner.interstitialCache.loadJob?.Q()
    owner.appOpenCache.loadJob?.Q()
    owner.rewardedCache.loadJob?.Q()
}
