/*
 * Wraps one loaded full-screen ad of one of four formats, together with the time it was wrapped, a
 * one-shot used flag and the activity it is shown in. showAd checks that no registered ad is still
 * on screen and that this one is usable, then marks it used and registers it in
 * AdsManager.currentAd. It then suspends while presentAd attaches a ShowAdCallback built from the
 * continuation and shows the ad, and clears the registration before returning the outcome as a
 * Result.
 */
package ads

import ads.format.AdFormat
import ads.holder.ShowAdCallback
import app.ads2.AdsManager
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Only the four typed constructors reach this one, so adType always matches the class that
 * presentAd casts ad to.
 */
class FullScreenAdHolder private constructor(
    private val ad: Any,
    // 0 interstitial, 1 rewarded interstitial, 2 app open, 3 rewarded
    private val adType: Int,
    private val adFormat: AdFormat,
    val maxAge: Duration
) {

    var used = false

    private val loadDate: Instant = Clock.System.now()
    var showing = false

    /**
     * Held weakly so that a holder kept after showing does not keep the activity alive.
     */
    private var showingActivity: WeakReference<ComponentActivity>? = null

    constructor(rewardedAd: RewardedAd) :
        this(rewardedAd, 3, AdFormat.RewardedAd, Duration.INFINITE)

    constructor(rewardedInterstitialAd: RewardedInterstitialAd) :
        this(rewardedInterstitialAd, 1, AdFormat.RewardedInterstitialAd, Duration.INFINITE)

    constructor(interstitialAd: InterstitialAd) :
        this(interstitialAd, 0, AdFormat.InterstitialAd, Duration.INFINITE)

    /**
     * Only app-open ads age out, four hours after wrapping, while the other formats pass an
     * infinite maxAge.
     */
    constructor(appOpenAd: AppOpenAd) :
        this(appOpenAd, 2, AdFormat.OpenAd, 4.hours)

    fun getAdFormat():AdFormat = adFormat

    /**
     * Expired once used or once load time plus maxAge is past; for an app-open ad wrapped at
     * 10:00, the check still passes at exactly 14:00 and fails just after.
     */
    fun isExpired(): Boolean {
        if (
            !used &&
            loadDate.plus(maxAge) >= Clock.System.now()
        ) {
            return false
        }
        return true
    }

    /**
     * A set showing flag counts only while the weak-referenced activity still exists and is at
     * least CREATED, so an activity collected or destroyed mid-show does not block later ads.
     */
    fun isShowing(): Boolean =
        if (!showing) {
            false
        } else {
            showingActivity?.get()
                ?.lifecycle
                ?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
        }

    fun describe() = buildString {
        append("adFormat=").append(getAdFormat())
        append("expired=").append(isExpired()).append(", ")
        append("used=").append(used).append(", ")
        append("loadDate=").append(loadDate).append(", ")
        append("showing=").append(showing).append(", ")
        append("showingActivity=").append(showingActivity?.get()).append(", ")
    }

    fun presentAd(activity: ComponentActivity, callback: ShowAdCallback, onRewarded: () -> Unit) {

        // Rewarded types take a listener that runs onRewarded, and any adType other than 0, 1 or 2
        // is treated as rewarded.
        when (adType) {
            0 -> {
                val interstitialAd = ad as InterstitialAd
                interstitialAd.fullScreenContentCallback = callback
                interstitialAd.show(activity)
            }
            1 -> {
                val rewardedInterstitialAd = ad as RewardedInterstitialAd
                rewardedInterstitialAd.fullScreenContentCallback = callback
                rewardedInterstitialAd.show(activity) { onRewarded() }
            }
            2 -> {
                val appOpenAd = ad as AppOpenAd
                appOpenAd.fullScreenContentCallback = callback
                appOpenAd.show(activity)
            }
            else -> {
                val rewardedAd = ad as RewardedAd
                rewardedAd.fullScreenContentCallback = callback
                rewardedAd.show(activity) { onRewarded() }
            }
        }
    }

    // Returns whether the user earned a reward while the ad was shown
    @JvmName("showAd")
    suspend fun showAd(activity: ComponentActivity): Result<Boolean> = runCatching {
        // Each failed check throws inside runCatching, so callers get a failed Result rather than
        // an exception.
        check(AdsManager.currentAd?.get()?.isShowing() != true) {
            "Another ad is showing ${AdsManager.currentAd?.get()?.describe()}"
        }
        require(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "Activity has to be started" }
        require(!isExpired()) { "Ad expired used=$used, loadDate=$loadDate, maxAge=$maxAge)" }
        require(AdsManager.adSettings.shouldShowAds()) { "shouldShowAds=false" }
        // Set before presenting, so even a failed presentation leaves the holder expired.
        used = true
        showingActivity = WeakReference(activity)
        var rewarded = false
        showing = true
        AdsManager.currentAd = WeakReference(this)
        // Caught separately so that currentAd and showing are reset whether the presentation
        // resumes, fails or is cancelled, and getOrThrow then passes any failure on to the outer
        // Result.
        val presentation = runCatching {
            suspendCancellableCoroutine<Unit> { continuation ->
                presentAd(
                    activity = activity,
                    callback = ShowAdCallback(continuation),
                    onRewarded = { rewarded = true })
            }
        }
        AdsManager.currentAd = null
        showing = false
        AdsManager.lastAdShownAt = Clock.System.now()
        presentation.getOrThrow()
        // True only if the reward listener ran before the continuation was resumed.
        rewarded
    }.onFailure { error ->
        Log.d("halo_ads_lib", arrayOf("Failed to show ad " + describe()).joinToString(", "))
        Log.d("halo_ads_lib", error.message, error)
    }.onSuccess {
        Log.d("halo_ads_lib", arrayOf("Successfully shown ad " + getAdFormat()).joinToString(", "))
    }
}
