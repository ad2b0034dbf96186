/*
 * Refreshes the ads consent state at app start and whenever an activity is ready, and reports that
 * state as analytics user properties. Once ads may be requested, it calls startObserving on every
 * registered listener. Update runs go through startConsentJob, which stores the running job in
 * consentJob so that later callers wait for it and runs never overlap. onAppStart returns
 * ResultCode at once when ads are already allowed. Otherwise it returns a deferred block that
 * updates the consent info, shows the form if one is required, logs the outcome and notifies the
 * listeners.
 */
package app.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.CopyOnWriteArraySet
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as ActivityRef
import app.dynamiclink.AnalyticsEvents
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

/** The ads library's consent (UMP): asks for it at app start and tells its listeners once ads may be requested. */
class ConsentManager : AppStartListener, ActivityCreatedListener {

    /**
     * A copy-on-write set ignores duplicates, and notifyListeners iterates over a snapshot, so
     * listeners may be added or removed during a notification.
     */
    @JvmField
    val listeners: MutableSet<ConsentListener> = CopyOnWriteArraySet()
    /**
     * Holds the update job only while it runs, and is null otherwise.
     */
    private var consentJob: Job? = null

    /**
     * startConsentJob suspends until any update has finished, so the logged state and the
     * canRequestAds check below see its result.
     */
    override suspend fun onAppStart(activity: ActivityRef): Any {
        startConsentJob(activity)
        logConsentState()
        return if (canRequestAds()) {
            ResultCode
        } else {
            @Suppress("UNCHECKED_CAST")
            DisplayingDataWithPendingResult(
                suspend {
                    LocationCompatHelper.requestConsentInfoUpdate(activity)
                    // This is true when ads are still blocked before the form step, and only then
                    // are the outcome events logged.
                    val wasAdsShown = !canRequestAds()
                    val result = LocationCompatHelper.loadAndShowConsentFormIfRequired(activity)
                    if (wasAdsShown && result.isSuccess) {
                        get().logEvent("ShowAdsTracking", emptyMap<String, Any>())
                    }
                    if (wasAdsShown && result.isFailure) {
                        get().logEvent(
                            "FailedShowAdsTracking",
                            emptyMap<String, Any>()
                        )
                    }
                    // Listeners are told only if the form step made ads allowed.
                    if (canRequestAds()) {
                        notifyListeners()
                    }
                } as Function1<Any?, Any?>
            )
        }
    }

    /**
     * The update is launched in the activity's lifecycle scope, so it ends with that activity.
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
     * Each call reads the consent information again, so no state is cached here.
     */
    fun canRequestAds() = getConsentInformation2().canRequestAds()

    private fun getConsentInformation2(): ConsentInformation {
        // Throws IllegalArgumentException when no LifecycleManager instance exists.
        val lifecycleManager = requireNotNull(LifecycleManager.instance)
        val consentInformation2 =
            UserMessagingPlatform.getConsentInformation(lifecycleManager.getLocalizedContext())
        return consentInformation2
    }

    /**
     * While ads cannot be requested, 0 stands in for the status, so IsConsentGiven is false
     * whatever the stored status is.
     */
    fun logConsentState() {
        val canRequestAds = getConsentInformation2()
            .let {
                if (!it.canRequestAds()) {
                    0
                } else it.consentStatus
            } == 3
        get().setUserProperty(canRequestAds, "IsConsentGiven")
        val requiredState =
            getConsentInformation2().privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED
        get().setUserProperty(requiredState, "IsPrivacyRequired")
    }

    /**
     * The state is logged before the listeners start, so the properties already match what they
     * observe.
     */
    fun notifyListeners() {
        logConsentState()
        listeners.forEach { it.startObserving() }
    }

    /**
     * A failed info update ends in a failed Result. A failed consent form falls back to the
     * privacy options form. Listeners are notified only when no step threw, whether or not ads are
     * now allowed.
     */
    @JvmName("requestWithRetry")
    suspend fun requestWithRetry(activity: ActivityRef): Result<Unit> =
        runCatching {
            LocationCompatHelper.requestConsentInfoUpdate(activity).getOrThrow()
            val updateConsent = LocationCompatHelper.showConsentForm(activity)
            if (updateConsent.isFailure) {
                LocationCompatHelper.showPrivacyOptionsForm(activity).getOrThrow()
            }
            notifyListeners()
        }

    @JvmName("awaitRequest")
    suspend fun awaitRequest(activity: ActivityRef) =
        LocationCompatHelper.showPrivacyOptionsForm(activity)

    /**
     * Joining the previous job first means the check below sees its outcome, and a run that
     * already allowed ads skips a new one.
     */
    suspend fun startConsentJob(activity: ActivityRef) {
        this.consentJob?.join()
        if (!canRequestAds()) {
            with(activity.lifecycleScope.launch {
                LocationCompatHelper.requestConsentInfoUpdate(activity)
                if (canRequestAds()) {
                    notifyListeners()
                }
            }) {
                // The field is set before joining so that concurrent callers wait on this job, and
                // it is cleared once the job is done.
                this@ConsentManager.consentJob = this
                join()
                this@ConsentManager.consentJob = null
            }
        }
    }

}

/** The analytics the consent state is reported to. */
private fun get() = AnalyticsEvents.analytics
