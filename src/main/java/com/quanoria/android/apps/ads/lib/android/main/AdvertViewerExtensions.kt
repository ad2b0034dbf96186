/*
 * Extension functions let code holding an AdvertViewer run ad flows by casting it to AdsViewModel
 * and using its repository, counters and managers. The suspend functions wrap callback flows in
 * suspendCancellableCoroutine and resume only once a callback, or a SignalAction wrapping the
 * continuation, is invoked. Shared state lives in AdsManager: preferences, ad settings and the
 * current lifecycleOwner, which supplies the activity for dialogs. showInterstitialAdIfNeeded
 * reads and resets preference-backed counters. When it passes the interstitial on, it needs
 * LifecycleManager.instance to be set first, as LifecycleInitializer does.
 */
@file:JvmName("AdvertViewerExtensions")
@file:androidx.annotation.Keep

package com.quanoria.android.apps.ads.lib.android.main

import app.adreward.PresentationData
import ads2.AdsViewModel
import ads2.AdvertViewer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import countdown.AdCountdownDialog
import time.RawDurations.format as formatDuration
import app.ads.SignalAction
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.LifecycleManager
import app.ads2.AdsManager
import app.ads2.SequenceCounter
import app.prefs.EditablePrefs
import app.prefs.PrefKey
import kotlin.math.ceil
import app.ui.actions.ImageTarget as UnlockDialogLauncher
import ads2.reportInitErrorLambda

/**
 * Suspends until the viewer reports that hiding ads for a duration has been handled.
 */
suspend fun AdvertViewer.hideAdsForDurationIfNeeded(
    allowShowConsentForm: Boolean = true,
) =
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = { _: Any? -> continuation.resume(Unit) }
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
    // The caller stays suspended until some path below invokes the signal or passes it on to the
    // repository or the presenter.
    suspendCancellableCoroutine<Unit> { continuation ->
        val signal = SignalAction(1, continuation)
        val adsRepository = (this as AdsViewModel).adsRepository
        val prefValue = AdsManager.preferences.snapshot()
        // A missing preference value counts as false.
        val showOnClick = prefValue[AdsManager.showOnClickKey] as Boolean? ?: false
        val adManager = adsRepository.interstitialCache
        val counter = adsRepository.interstitialCounter
        if (!showOnClick) {
            // Example: multiplier 3 with reductionMultiplier 0.5 gives ceil(1.5) = 2, so counts
            // below 2 only preload and return.
            val count = counter.nextSequence(name)
            val adSettings = AdsManager.adSettings
            val reducedMultiplier = multiplier?.toDouble() ?: adSettings.config.numberOfClicksToShowInterstitial.toDouble()
            if (count < ceil(adSettings.reductionMultiplier * reducedMultiplier).toInt()) {
                adManager.preloadAd()
                signal.invoke()
                return@suspendCancellableCoroutine
            }
        }
        // Ads are off, reload is disabled, or only preloaded ads are allowed and none is ready:
        // just preload and resume.
        if (!AdsManager.shouldReloadAd || !AdsManager.adSettings.shouldShowAds()
            || (AdsManager.adSettings.config.allowOnlyPreloadedInterstitials && !adManager.isAdAvailable())
        ) {
            adManager.preloadAd()
            signal.invoke()
            return@suspendCancellableCoroutine
        }
        // Reads the preferences again. The counter is cleared only when the show was not forced by
        // showOnClick.
        if (AdsManager.preferences.snapshot()[AdsManager.showOnClickKey] != true) {
            // Each name has its own counter key, made by adding the name as a suffix to the
            // counter's base key.
            val key = name?.let { PrefKey(counter.key + it) }
                ?: PrefKey(counter.key)
            SequenceCounter.pendingCounts.remove(key.name)
            AdsManager.preferences.applyEdits { (it as EditablePrefs).put(key, null) }
        }
        // Resets the forced-show flag, so the next call is gated by the click count again.
        AdsManager.preferences.applyEdits { (it as EditablePrefs).put(AdsManager.showOnClickKey, false) }
        val rewardManager = adsRepository.presenter
        val shownCounter = adsRepository.rewardedInterstitialCounter
        // Because && short-circuits, shownCounter.nextSequence is called only while the
        // reduced-ads flag is inactive.
        val needToShowAd = !AdsManager.adSettings.reducedAdsFlag.isActive(null)
            && shownCounter.nextSequence(name) >= AdsManager.adSettings.config.numberOfInterstitialToShowRewardedInterstitial
            && rewardManager.isReady
        if (!needToShowAd) {
            // The rewarded interstitial is kept loaded for the next offer.
            rewardManager.run()
            // Throws IllegalArgumentException if LifecycleManager has not been created yet.
            val instance = requireNotNull(LifecycleManager.instance)
            // Runs in the process lifecycle scope, not the caller's, and the signal goes to
            // showInterstitial.
            instance.processLifecycle.lifecycle.coroutineScope.launch {
                adsRepository.showInterstitial(signal)
            }
            return@suspendCancellableCoroutine
        }
        // Clears the rewarded-interstitial counter so that counting restarts after this offer.
        val key = name?.let { PrefKey(shownCounter.key + it) }
            ?: PrefKey(shownCounter.key)
        SequenceCounter.pendingCounts.remove(key.name)
        AdsManager.preferences.applyEdits { (it as EditablePrefs).put(key, null) }
        val activity = AdsManager.lifecycleOwner
        // Without an activity or a ready presenter, the coroutine resumes at once with nothing
        // shown.
        if (rewardManager.isReady && activity != null) {
            rewardManager.run()
            // The signal is handed to the presenter rather than invoked here.
            rewardManager.signal = signal
            // Only a newly created dialog gets this bundle. A reused dialog keeps the arguments it
            // already has.
            val bundle = bundleOf("duration" to formatDuration(AdsManager.adSettings.config.adReductionDuration))
            val fragmentManager = activity.supportFragmentManager
            // Reuses an already added countdown dialog, otherwise creates a new one.
            val dialog = fragmentManager.findFragmentByTag("AdCountdownDialog") as AdCountdownDialog?
            if (dialog != null) {
                dialog.showDialog(fragmentManager, activity, "AdCountdownDialog")
            } else {
                // Made through the no-argument constructor by reflection.
                AdCountdownDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    showDialog(fragmentManager, activity, "AdCountdownDialog")
                }
            }
        } else {
            signal.invoke()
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
    val callback = { continuation.resume(Unit) }
    // Throws ClassCastException if the viewer is not an AdsViewModel.
    val viewModel = this as AdsViewModel
    val consentAction = { callback() }
    val featureUnlockManager = viewModel.preloadManager
    // Resumes at once when ads are off or the log shows this key as already active.
    if (!AdsManager.adSettings.shouldShowAds() || featureUnlockManager
            .log.isActive(key)
    ) {
        consentAction()
        return@suspendCancellableCoroutine
    }
    // Dismisses any earlier flow before the new presentation replaces it. The completion callback
    // is stored inside that presentation.
    featureUnlockManager.dismiss()
    featureUnlockManager.presentation = PresentationData(
        key,
        showDialog,
        showSuccess,
        consentAction
    )
    if (showDialog) {
        val launcher = UnlockDialogLauncher(25)
        val activityRef = AdsManager.lifecycleOwner
        if (activityRef != null) {
            // Opens the unlock dialog over the current activity.
            launcher(activityRef)
        } else {
            // With no activity on screen, the pending presentation is dismissed instead of shown.
            featureUnlockManager.dismiss()
        }
    } else {
        // Without a dialog, the unlock starts directly.
        featureUnlockManager.launchUnlock()
    }

}

/**
 * Offers the remove-ads rewarded ad (AdsViewModel.ensureConsent); [onDone] gets whether ads are
 * still shown afterwards.
 */
fun AdvertViewer.removeAds(allowShowConsentForm: Boolean, onDone: (Boolean) -> Unit) =
    (this as AdsViewModel).ensureConsent(allowShowConsentForm) { showing -> onDone(showing as Boolean) }

/** Shows the consent privacy options over the activity on screen; a failure is shown as an error. */
fun AdvertViewer.showPrivacyOptionsForm() {
    // Does nothing when no activity is available.
    val activity = AdsManager.lifecycleOwner ?: return
    // The launch is tied to the activity's lifecycle and is cancelled with it.
    activity.lifecycleScope.launch { reportInitErrorLambda(activity) }
}
