@file:JvmName("AdvertViewerExtensions")
@file:androidx.annotation.Keep

package com.quanoria.android.apps.ads.lib.android.main

import app.wear.install.DeferredAction
import app.adreward.PresentationData
import ads2.AdsViewModel
import ads2.AdvertViewer
import ads2.ConsentListener
import androidx.lifecycle.coroutineScope
import bundles.bundleOf
import countdown.AdCountdownDialog
import format.formatDuration
import app.ads.AdManager
import app.ads.SignalAction
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.LifecycleManager
import manager.AdsManager
import app.ads2.SequenceCounter
import mathutil.ceilToInt
import rewardads.RewardAdController
import unlock.UnlockDialogLauncher
import app.billing.AppUtils

/**
 * Suspends until the viewer reports that hiding ads for a duration has been handled.
 */
suspend fun AdvertViewer.hideAdsForDurationIfNeeded(
    allowShowConsentForm: Boolean = true,
) =
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : ConsentListener {
            override fun onConsentCompleted() = continuation.resume(Unit)
        }
        (this as AdsViewModel).ensureConsent(allowShowConsentForm, listener)
    }

/**
 * Shows an interstitial ad if needed.
 * Unless a show is already pending, the click counter must reach "multiplier" scaled by the
 * settings before anything is shown; until then the ad is only preloaded.
 */
suspend fun AdvertViewer.showInterstitialAdIfNeeded(
    name: String? = null,
    multiplier: Int? = null,
) {
    // The caller stays suspended until the signal completes, and every path below either completes
    // it or hands it on.
    suspendCancellableCoroutine<Unit> { continuation ->
        val signal = SignalAction { continuation.resume(Unit) }
        val adsRepository = (this as AdsViewModel).adsRepository
        val prefValue = AdsManager.preferences.snapshot()
        val showOnClick = prefValue[AdsManager.showOnClickKey] ?: false
        val adManager = adsRepository.context as AdManager
        val counter = adsRepository.store as SequenceCounter
        if (!showOnClick) {
            val count = counter.nextSequence(name)
            val adSettings = AdsManager.adSettings
            // A null multiplier falls back to the configured default.
            val reducedMultiplier = multiplier?.toDouble() ?: adSettings.config.defaultMultiplier
            // With reductionMultiplier 1.5 and multiplier 3 the product is 4.5, passed through
            // ceilToInt; counts below that only preload.
            if (count < (adSettings.reductionMultiplier * reducedMultiplier).ceilToInt()) {
                adManager.preloadAd()
                signal.complete()
                return@suspendCancellableCoroutine
            }
        }
        // Reloading off, ads off, or a required ad not available all end in a preload without
        // showing.
        if (!AdsManager.shouldReloadAd || !AdsManager.adSettings.shouldShowAds()
            || (AdsManager.adSettings.config.flag && !adManager.isAdAvailable())
        ) {
            adManager.preloadAd()
            signal.complete()
            return@suspendCancellableCoroutine
        }
        // The flag is read again here. When no show-on-click is pending, this name's stored click
        // count is cleared so the next cycle counts from the start.
        if (AdsManager.preferences.snapshot()[AdsManager.showOnClickKey] != true) {
            val key = name?.let { AppUtils.newNameKey(counter.key + it) }
                ?: AppUtils.newNameKey(counter.key)
            SequenceCounter.pendingCounts.remove(key.name)
            AdsManager.preferences.update { it.remove(key) }
        }
        // The pending flag is cleared before showing, so later calls count clicks again.
        AdsManager.preferences.update { it[AdsManager.showOnClickKey] = false }
        val rewardManager = adsRepository.callback as RewardAdController
        val shownCounter = adsRepository.showCounter as SequenceCounter
        // The reward path needs all three: the reduced-ads flag unset, the shown count at or over
        // maxCount, and the reward manager ready.
        val needToShowAd = !AdsManager.adSettings.reducedAdsFlag.isSet(null)
            && shownCounter.nextSequence(name) >= AdsManager.adSettings.config.maxCount
            && rewardManager.isReady
        if (!needToShowAd) {
            rewardManager.adLoader.reset()
            // This throws IllegalArgumentException if LifecycleInitializer has not run.
            val instance = requireNotNull(LifecycleManager.instance)
            // The interstitial runs on the process lifecycle scope and receives the signal, so
            // this path does not complete it here.
            instance.processLifecycle.coroutineScope.launch {
                adsRepository.showInterstitial(signal)
            }
            return@suspendCancellableCoroutine
        }
        // This resets the shown count for this name.
        val key = name?.let { AppUtils.newNameKey(shownCounter.key + it) }
            ?: AppUtils.newNameKey(shownCounter.key)
        SequenceCounter.pendingCounts.remove(key.name)
        AdsManager.preferences.update { it.remove(key) }
        val activity = AdsManager.lifecycleOwner
        if (rewardManager.isReady && activity != null) {
            rewardManager.run()
            // The signal goes to the reward manager; this branch does not complete it.
            rewardManager.signal = signal
            val bundle = bundleOf("duration" to formatDuration(AdsManager.adSettings.config.durationSeconds))
            val fragmentManager = activity.supportFragmentManager
            // Reuses an already added countdown dialog, otherwise creates a new one.
            val dialog = fragmentManager.findFragmentByTag("AdCountdownDialog") as AdCountdownDialog?
            if (dialog != null) {
                // A reused dialog keeps its existing arguments, and the new bundle is not applied.
                dialog.showDialog(fragmentManager, activity, "AdCountdownDialog")
            } else {
                // AdCountdownDialog needs a no-argument constructor for this call.
                AdCountdownDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    showDialog(fragmentManager, activity, "AdCountdownDialog")
                }
            }
        } else {
            // With no ready reward or no activity, the caller resumes without any ad.
            signal.complete()
        }
    }
}

/**
 * Attempts to unlock a feature. Completes right away when ads are off or the feature is already unlocked.
 */
suspend fun AdvertViewer.unlockFeatureIfNeeded(
    key: String? = null,
    showDialog: Boolean = true,
    showSuccess: Boolean = true,
) = suspendCancellableCoroutine<Unit> { continuation ->
    val callback = object : ConsentListener {
        override fun onConsentCompleted() = continuation.resume(Unit)
    }
    val viewModel = this as AdsViewModel
    val consentAction = DeferredAction { callback.onConsentCompleted() }
    val featureUnlockManager = viewModel.featureUnlockController
    if (!AdsManager.adSettings.shouldShowAds() || featureUnlockManager
            .preferenceDelegate.isSet(key)
    ) {
        consentAction.run()
        return@suspendCancellableCoroutine
    }
    // Any earlier unlock flow is dismissed before its callback is replaced.
    featureUnlockManager.dismiss()
    featureUnlockManager.callback = PresentationData(
        key,
        showDialog,
        showSuccess,
        consentAction
    )
    if (showDialog) {
        val launcher = UnlockDialogLauncher(25)
        val activityRef = AdsManager.lifecycleOwner
        if (activityRef != null) {
            launcher.launch(activityRef)
        } else {
            featureUnlockManager.dismiss()
        }
    } else {
        featureUnlockManager.askFeatureIfNeeded()
    }

}
