/*
 * Shows a rewarded ad for the owner presenter and, when it is shown, activates the reduced-ads
 * flag for the configured reduction duration before calling V_2.c with the activity. A refused ad,
 * a missing lifecycle owner or any thrown exception closes the owner instead.
 */
package app.rewardads

import app.ads2.AdsManager
import interstitial.AdsPresenter as RewardedAdDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import time.RawDurations
import androidx.lifecycle.V_2

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class RewardedAdDialogCoroutine(private val owner: RewardedAdDialog) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (AdsDialogCallback): the continuation is unused. */
    constructor(owner: RewardedAdDialog, continuation: Continuation<*>?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val activity = AdsManager.lifecycleOwner
                ?: throw IllegalArgumentException("Activity is null")

            // getOrThrow turns a failed Result into an exception, which the catch below handles by
            // closing the owner.
            val shown = owner.adManager.showAd(activity).getOrThrow()
            if (shown) {
                val adSettings = AdsManager.adSettings
                val reducedAdsFlag = adSettings.reducedAdsFlag
                val displayInterval = adSettings.config.adReductionDuration
                // The duration is converted to milliseconds by RawDurations before activation; the
                // first argument is null.
                reducedAdsFlag.activate(null, RawDurations.toMillis(displayInterval))
                V_2.c(
                    activity,
                    "RewardedInterstitialAdSuccessDialog",
                    AdsManager.adSettings.config.adReductionDuration
                )
            } else {
                owner.close()
            }
        } catch (e: Throwable) {
            owner.close()
        }
    }
}
