package app.adreward

import app.ads2.AdsManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.V_2

/**
 * Shows the feature rewarded ad. When it is earned the reward is recorded and, if the
 * request asks for it and an activity is still available, the success dialog is shown.
 * Otherwise, and on any failure, the reward is completed.
 */
internal suspend fun rewardAdLambda(
    rewardHolder: FeatureUnlockController
) {
    runCatching {
        val activity = AdsManager.lifecycleOwner
            ?: throw IllegalArgumentException("Activity is null")

        // A failed show result is rethrown and handled by onFailure, which completes the reward.
        val rewardEarned = rewardHolder.host.showAd(activity).getOrThrow()
        val featureRewardValue = AdsManager.adSettings.config.featureUnlockDuration
        if (rewardEarned) {
            val tracker = rewardHolder.log
            // The request's feature key, when present, names the unlock period; a null request
            // unlocks under the plain flag.
            tracker.activate(rewardHolder.presentation?.key, time.RawDurations.toMillis(featureRewardValue))
        }
        when {
            rewardHolder.presentation?.successDialog == true && rewardEarned -> {
                // The activity is read again after the ad, since it may have gone away while the
                // ad was showing.
                val current = AdsManager.lifecycleOwner
                if (current != null) {
                    V_2.c(current, "FeatureRewardedSuccessDialog", featureRewardValue)
                } else {
                    // Without an activity the dialog cannot be shown, so the reward completes here
                    // instead.
                    rewardHolder.dismiss()
                }
            }
            else -> {
                rewardHolder.dismiss()
            }
        }
    }.onFailure {
        rewardHolder.dismiss()
    }
}

/** The Java callers' form (FeatureUnlockController.launchUnlock). */
class RewardAdLambda(private val rewardHolder: FeatureUnlockController) : suspend (CoroutineScope) -> Unit {
    constructor(rewardHolder: FeatureUnlockController, continuation: Continuation<*>?) : this(rewardHolder)

    override suspend fun invoke(scope: CoroutineScope) = rewardAdLambda(rewardHolder)
}
