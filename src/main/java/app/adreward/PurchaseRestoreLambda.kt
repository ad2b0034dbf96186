package app.adreward

import app.ads2.AdsManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rewarded.RemoveAdsHandler
import time.RawDurations
import androidx.lifecycle.V_2

/**
 * Shows the remove-ads rewarded ad. When it is earned the reward is recorded and,
 * if [isRewarded], the success dialog is shown and [onFinish] becomes the helper's
 * pending callback (a previous one runs first). Otherwise, and on any failure,
 * [onFinish] runs.
 */
internal suspend fun purchaseRestoreLambda(
    adHelper: RemoveAdsHandler,
    isRewarded: Boolean,
    onFinish: () -> Unit
) {
    runCatching {
        // A missing activity throws inside runCatching, so it ends in onFinish like any other
        // failure.
        val activity = AdsManager.lifecycleOwner
            ?: throw IllegalArgumentException("Activity is null")

        val hasAccess = adHelper.rewardedAd.showAd(activity).getOrThrow()
        if (hasAccess) {
            val adSettings = AdsManager.adSettings
            val tracker = adSettings.adsFreeFlag
            val rewardValue = adSettings.config.adFreeDuration
            // A null key is passed because the remove-ads reward has no request placement.
            tracker.activate(null, RawDurations.toMillis(rewardValue))
        }

        // When the ad is not earned or isRewarded is false, onFinish runs at once.
        if (isRewarded && hasAccess) {
            // Any older pending callback runs before being replaced, so each stored callback runs
            // at most once.
            adHelper.pendingAction?.invoke()
            adHelper.pendingAction = onFinish
            V_2.c(
                activity,
                "RemoveAdsRewardedSuccessDialog",
                AdsManager.adSettings.config.adFreeDuration
            )
        } else {
            onFinish()
        }
    }.onFailure {
        onFinish()
    }
}

/** The Java callers' form (AdsViewModel.ensureConsent). */
class PurchaseRestoreLambda(
    private val adHelper: RemoveAdsHandler,
    private val isRewarded: Boolean,
    private val onFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(adHelper: RemoveAdsHandler, isRewarded: Boolean, onFinish: () -> Unit, continuation: Continuation<*>?) :
        this(adHelper, isRewarded, onFinish)

    override suspend fun invoke(scope: CoroutineScope) = purchaseRestoreLambda(adHelper, isRewarded, onFinish)
}
