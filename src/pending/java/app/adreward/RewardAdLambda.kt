package app.adreward

import ads.AdsManager
import ads.RewardEvent
import androidx.lifecycle.V_2

/**
 * Shows the feature rewarded ad. When it is earned the reward is recorded and, if the
 * request asks for it and an activity is still available, the success dialog is shown.
 * Otherwise, and on any failure, the reward is completed.
 */
internal suspend fun rewardAdLambda(
    rewardHolder: FeatureReward
) {
    runCatching {
        val activity = AdsManager.lifecycleOwner
            ?: throw IllegalArgumentException("Activity is null")

        // A failed show result is rethrown and handled by onFailure, which completes the reward.
        val rewardEarned = rewardHolder.rewardedAd.show(activity).getOrThrow()
        val featureRewardValue = AdsManager.adSettings.rewards.featureRewardValue
        if (rewardEarned) {
            val tracker = rewardHolder.rewardTracker
            // The request placement, when present, goes into the event parameters; a null request
            // gives a null placement.
            val (first, second) = tracker.eventParams(rewardHolder.request?.placement)
            tracker.eventSink.send(RewardEvent(tracker, first, second, featureRewardValue))
        }
        when {
            rewardHolder.request?.showSuccessDialog == true && rewardEarned -> {
                // The activity is read again after the ad, since it may have gone away while the
                // ad was showing.
                val current = AdsManager.lifecycleOwner
                if (current != null) {
                    V_2.c(current, "FeatureRewardedSuccessDialog", featureRewardValue)
                } else {
                    // Without an activity the dialog cannot be shown, so the reward completes here
                    // instead.
                    rewardHolder.complete()
                }
            }
            else -> {
                rewardHolder.complete()
            }
        }
    }.onFailure {
        rewardHolder.complete()
    }
}
