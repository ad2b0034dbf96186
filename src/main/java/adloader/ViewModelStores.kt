package adloader

import adrequest.AdRequest
import adrequest.PreloadRequest
import ads.FullScreenAdHolder
import ads.format.AdFormat
import app.ads2.AdsManager

/** Loads full-screen ads of one format (see ads.AdFormatLoader). */
abstract class ViewModelStores {
    abstract fun getAdFormat(): AdFormat

    abstract suspend fun loadAd(request: AdRequest): Result<FullScreenAdHolder>

    /** Loads for the request; without one, an ad to keep until shown, over the activity on screen. */
    @JvmName("load")
    suspend fun load(request: AdRequest? = null): Result<FullScreenAdHolder> {
        if (request != null) return loadAd(request)
        // A preload needs the current lifecycle owner; with none, the result fails without calling
        // loadAd.
        val activity = AdsManager.lifecycleOwner
            ?: return Result.failure(IllegalStateException("Activity is null"))
        return loadAd(PreloadRequest(activity))
    }
}
