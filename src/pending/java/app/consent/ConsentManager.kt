package app.consent

import S4.N_2
import S4.U_2
import S4.b_2
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityRef
import app.analytics.get
import app.lifecycle.ActivityCreatedListener
import app.lifecycle.AppStartListener
import app.lifecycle.DisplayingData
import app.lifecycle.DisplayingDataWithPendingResult
import app.lifecycle.LifecycleManager
import app.lifecycle.ResultCode
import app.listener.ConsentListener
import app.location.LocationCompatHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsentManager : ConsentHost, AppStartListener, ActivityCreatedListener {

    val listeners: MutableSet<ConsentListener> = W5.p.F()
    private var consentJob: Job? = null

    /**
     * The consent job is awaited before the current state is logged and the result is chosen.
     */
    override suspend fun onAppStart(activity: ActivityRef): ResultCode {
        startConsentJob(activity)
        logConsentState()
        return if (canRequestAds()) {
            DisplayingData
        } else {
            // This runs only when ads could not be requested at start. Tracking events fire only
            // if ads were still blocked after the info update and before the form was shown.
            DisplayingDataWithPendingResult(
                pendingResult = {
                    LocationCompatHelper.requestConsentInfoUpdate(activity)
                    val wasAdsShown = !canRequestAds()
                    val result = LocationCompatHelper.loadAndShowConsentFormIfRequired(activity)
                    if (wasAdsShown && result.isSuccess) {
                        get().logEvent("ShowAdsTracking", emptyMap())
                    }
                    if (wasAdsShown && result.isFailure) {
                        get().logEvent(
                            "FailedShowAdsTracking",
                            emptyMap()
                        )
                    }
                    if (canRequestAds()) {
                        notifyListeners()
                    }
                }
            )
        }
    }

    /**
     * Nothing is done once ads can already be requested. Otherwise the consent update is started
     * on the activity's scope.
     */
    override fun onActivityReady(activity: ActivityRef) {
        if (canRequestAds()) {
            return
        }
        activity.lifecycleScope.launch {
            startConsentJob(activity)
        }
    }

    /**
     * Reads the consent state afresh on every call. Nothing is cached.
     */
    fun canRequestAds() = getConsentInformation2().a()

    private fun getConsentInformation2(): U_2 {
        val lifecycleManager = requireNotNull(LifecycleManager.getInstance())
        val googleMobileAdsConsentManager2 =
            b_2.d(lifecycleManager.getLocalizedContext())
        val googleMobileAdsConsentManager1 =
            googleMobileAdsConsentManager2.g as N_2
        val consentInformation2 = googleMobileAdsConsentManager1.h_3() as U_2
        return consentInformation2
    }

    fun logConsentState() {
        val canRequestAds = getConsentInformation2()
            .let {
                // When d() is false, the stored status is ignored and treated as 0.
                if (!it.d()) {
                    0
                } else it.a.b.getInt("consent_status", 0)
            } == 3
        get().setProperty(canRequestAds, "IsConsentGiven")
        val requiredState =
            getConsentInformation2().b() == 3
        get().setProperty(requiredState, "IsPrivacyRequired")
    }

    /**
     * State is logged before listeners start observing, so properties reflect the new consent.
     */
    fun notifyListeners() {
        logConsentState()
        listeners.forEach { it.startObserving() }
    }

    suspend fun requestWithRetry(activity: ActivityRef): Result<Unit> =
        runCatching {
            // Any failure in the info update aborts the request. A failed consent form falls back
            // to the privacy options form.
            LocationCompatHelper.requestConsentInfoUpdate(activity).getOrThrow()
            val updateConsent = LocationCompatHelper.showConsentForm(activity)
            if (updateConsent.isFailure) {
                LocationCompatHelper.showPrivacyOptionsForm(activity).getOrThrow()
            }
            notifyListeners()
        }

    suspend fun awaitRequest(activity: ActivityRef) =
        LocationCompatHelper.showPrivacyOptionsForm(activity)

    private suspend fun startConsentJob(activity: ActivityRef) {
        // Waiting on any running job keeps consent updates from overlapping between app start and
        // activity creation.
        this.consentJob?.join()
        if (!canRequestAds()) {
            with(activity.lifecycleScope.launch {
                LocationCompatHelper.requestConsentInfoUpdate(activity)
                if (canRequestAds()) {
                    notifyListeners()
                }
            }) {
                // The job is published so that later callers can join it, then cleared once it
                // completes.
                this@ConsentManager.consentJob = this
                join()
                this@ConsentManager.consentJob = null
            }
        }
    }

}
