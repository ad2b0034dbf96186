package app.ads

import adloader.ViewModelStores
import ads.FullScreenAdHolder
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.ads2.AdsManager
import time.RawDurations
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

/**
 * Keeps at most one loaded full-screen ad of its loader's format: preloads it in the background,
 * loads on demand and shows it once.
 */
class AdManager(@JvmField val adLoader: ViewModelStores) {
    @JvmField
    val scope = MainScope()

    /** The running preload, cleared when it completes. */
    @JvmField
    var loadJob: Job? = null

    /**
     * Null until a load finishes. A failed result is kept as well, so loadAd can hand it back.
     */
    private var loaded: Result<FullScreenAdHolder>? = null

    /** A loaded ad that is neither used nor too old. */
    fun isAdAvailable(): Boolean = loaded?.getOrNull()?.isExpired() == false

    /** Starts loading in the background, unless an ad is ready or a load is running. */
    fun preloadAd() {
        // Only one load runs at a time, and none starts while a usable ad is held.
        if (isAdAvailable() || loadJob != null) return
        val job = scope.launch { loaded = delayedLoad(this@AdManager) }
        loadJob = job
        // The identity check lets only this job clear the field, never one that replaced it.
        job.invokeOnCompletion { if (loadJob === job) loadJob = null }
    }

    /** The ready ad, after any running preload; otherwise loads one now, within the config's loadTimeout. */
    @JvmName("loadAd")
    suspend fun loadAd(): Result<FullScreenAdHolder> {
        // Waiting for a running preload lets its result be reused instead of starting a second
        // load.
        loadJob?.join()
        val ready = loaded
        // A failed or expired result falls through to a fresh load.
        if (ready != null && isAdAvailable()) return ready
        val timeout = RawDurations.toMillis(AdsManager.adSettings.config.loadTimeout)
        // A timeout becomes a failure, and that failure is stored in loaded like any other result,
        // replacing what was there.
        return (withTimeoutOrNull(timeout) { coroutineScope { delayedLoad(this@AdManager) } }
            ?: Result.failure(TimeoutException("Ad load took over $timeout ms"))).also { loaded = it }
    }

    /** Loads (in this manager's scope, so leaving the caller doesn't drop the load) and shows an ad; true when rewarded. */
    @JvmName("showAd")
    suspend fun showAd(activity: AppCompatActivity): Result<Boolean> = runCatching {
        val sink = Ref.ObjectRef<Result<FullScreenAdHolder>>()
        parentScopeLoad(sink)
        val ad = sink.element.getOrThrow()
        // The ad is cleared before showing, so it can never be shown twice, even when showing
        // fails.
        loaded = null
        ad.showAd(activity).getOrThrow()
    }

    /** Shows the ad only if one is already loaded; true when rewarded. */
    @JvmName("showPreloadedAd")
    suspend fun showPreloadedAd(activity: AppCompatActivity): Result<Boolean> = runCatching {
        check(isAdAvailable()) { "No preloaded ad" }
        // The check above proves loaded is non-null and successful here.
        val ad = loaded!!.getOrThrow()
        loaded = null
        ad.showAd(activity).getOrThrow()
    }

    /** Shows the preloaded ad over the activity, returning once it is closed (or failed). */
    suspend fun presentAdFullscreen(activity: AppCompatActivity) {
        // The result is dropped, including any failure, so callers only learn that the attempt
        // ended.
        showPreloadedAd(activity)
    }
}
