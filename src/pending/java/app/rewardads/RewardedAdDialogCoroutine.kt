package app.rewardads

import ads.AdsManager
import ads.ReducedAdsUpdate
import androidx.lifecycle.V_2

/**
 * Shows a rewarded ad for the owning dialog and closes that dialog whenever the ad is not shown or
 * any step fails.
 */
class RewardedAdDialogCoroutine(private val owner: RewardedAdDialog) {
    suspend operator fun invoke() {
        try {
            val activity = AdsManager.lifecycleOwner
                ?: throw IllegalArgumentException("Activity is null")

            // A failed show result is rethrown here so the catch below closes the dialog.
            val shown = owner.adManager.showAd(activity).getOrThrow()
            if (shown) {
                val adSettings = AdsManager.adSettings
                val reducedAdsFlag = adSettings.reducedAdsFlag
                val displayInterval = adSettings.config.displayInterval.toLong()
                // The reduced-ads edit is queued only after the ad was actually shown, delayed by
                // the configured display interval.
                val (first, second) = reducedAdsFlag.applyEdits(null)
                reducedAdsFlag.queue.enqueue(ReducedAdsUpdate(reducedAdsFlag, first, second, displayInterval))
                V_2.c(
                    activity,
                    "RewardedInterstitialAdSuccessDialog",
                    AdsManager.adSettings.config.displayInterval.toLong()
                )
            } else {
                owner.close()
            }
        } catch (e: Throwable) {
            // Catches every Throwable, including a missing activity, so the dialog is never left
            // open.
            owner.close()
        }
    }
}
