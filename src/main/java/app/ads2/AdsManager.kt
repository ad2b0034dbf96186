package app.ads2

import ads.FullScreenAdHolder
import ads2.AdsViewModel
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import ads.format.AdFormat
import app.dynamiclink.AnalyticsEvents
import app.lifecycle.LifecycleManager
import app.prefs.PrefKey
import app.prefs.PreferenceStore
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import config.ConfigPrefs
import consent.TrackingHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Instant
import prefs.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * The ads library's process-wide state: its settings and controller (both set up by App.onCreate),
 * the ad on screen, its preferences and the Mobile Ads initialization.
 */
object AdsManager {
    /** The object itself, for callers that read it as a field. */
    @JvmField
    val instance: AdsManager = this

    /** Assigned last in App's ads setup, so a non-null value means the setup is done. */
    @JvmField
    var adController: AdsViewModel? = null

    /**
     * Must be assigned before canShowAds or loadAd reads it, otherwise reading this lateinit
     * property throws.
     */
    @JvmStatic
    lateinit var adSettings: ads2.AdsManager

    /** Set once MobileAds reported its initialization complete. */
    @JvmField
    val initCompleted = AtomicBoolean(false)

    /** The full-screen ad being shown; only one may be on screen at a time. */
    internal var currentAd: WeakReference<FullScreenAdHolder>? = null

    var lastAdShownAt: Instant? = null

    /** Whether the next interstitial request may reload an ad that wasn't ready on click. */
    @JvmField
    var shouldReloadAd = true

    @JvmField
    val showOnClickKey: PrefKey = ConfigPrefs.switchKey

    /**
     * Created on first use, so LifecycleManager must have an instance by then.
     */
    @JvmStatic
    val preferences: PreferenceStore by lazy { LoggerFactory.create(getContext(), "ads-lib-android") }

    /** The activity on screen, if any: ads are shown over it. */
    @JvmStatic
    val lifecycleOwner: AppCompatActivity?
        get() = LifecycleManager.instance?.getCurrentActivity()

    /**
     * Throws while LifecycleManager has no instance.
     */
    @JvmStatic
    fun getContext(): Context = requireNotNull(LifecycleManager.instance).getLocalizedContext()

    /**
     * Ads run only when the settings allow them and consent lets ads be requested; the first such
     * call initializes Mobile Ads and waits for it.
     */
    suspend fun initializeAndCheck(): Boolean {
        // When ads aren't allowed, Mobile Ads is not initialized on this path.
        if (!canShowAds()) return false
        initializeAds()
        return true
    }

    /** Initializes Mobile Ads once, waiting until it reports completion. */
    suspend fun initializeAds() {
        // Calls are skipped only once the flag is set. Callers that arrive before completion each
        // call initialize and each wait for the callback.
        if (initCompleted.get()) return
        suspendCancellableCoroutine<Unit> { continuation ->
            MobileAds.initialize(getContext()) {
                initCompleted.set(true)
                // The flag is set even when the waiting caller was cancelled, but only an active
                // caller is resumed.
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
    }

    /** Ads may be requested: the settings allow them and consent was given. */
    @JvmStatic
    fun canShowAds(): Boolean = adSettings.shouldShowAds() && TrackingHelper.instance.canRequestAds()

    /** Reports a failed ad load to analytics. */
    @JvmStatic
    fun registerAdLoader(type: AdFormat, error: LoadAdError?) {
        // The error code and message are logged as null when no error is passed.
        AnalyticsEvents.analytics.logEvent(
            "FailedToLoadAd",
            mapOf("AdType" to type.name, "ErrorCode" to error?.code, "ErrorMessage" to error?.message)
        )
    }
}
