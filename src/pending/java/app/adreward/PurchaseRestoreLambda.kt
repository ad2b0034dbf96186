package app.adreward

import ads.AdsManager
import ads.RewardEvent
import androidx.lifecycle.V_2

/**
 * Shows the remove-ads rewarded ad. When it is earned the reward is recorded and,
 * if [isRewarded], the success dialog is shown and [onFinish] becomes the helper's
 * pending callback (a previous one runs first). Otherwise, and on any failure,
 * [onFinish] runs.
 */
internal suspend fun purchaseRestoreLambda(
    adHelper: RemoveAdsRewardHelper,
    isRewarded: Boolean,
    onFinish: () -> Unit
) {
    runCatching {
        // A missing activity throws inside runCatching, so it ends in onFinish like any other
        // failure.
        val activity = AdsManager.lifecycleOwner
            ?: throw IllegalArgumentException("Activity is null")

        val hasAccess = adHelper.rewardedAd.show(activity).getOrThrow()
        if (hasAccess) {
            val adSettings = AdsManager.adSettings
            val tracker = adSettings.rewardTracker
            val rewardValue = adSettings.rewards.removeAdsRewardValue
            // A null placement is passed because the remove-ads reward has no request placement.
            val (first, second) = tracker.eventParams(null)
            tracker.eventSink.send(RewardEvent(tracker, first, second, rewardValue))
        }

        // When the ad is not earned or isRewarded is false, onFinish runs at once.
        if (isRewarded && hasAccess) {
            // Any older pending callback runs before being replaced, so each stored callback runs
            // at most once.
            adHelper.callback?.invoke()
            adHelper.callback = onFinish
            V_2.c(
                activity,
                "RemoveAdsRewardedSuccessDialog",
                AdsManager.adSettings.rewards.removeAdsRewardValue
            )
        } else {
            onFinish()
        }
    }.onFailure {
        onFinish()
    }
}
