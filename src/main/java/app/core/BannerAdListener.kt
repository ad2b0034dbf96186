package app.core

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Hands a banner's load outcome to its holder, which tags the view loaded or failed. */
class BannerAdListener(private val holder: BannerAdHolder) : AdListener() {
    override fun onAdLoaded() {
        // A null error tells the holder that the load succeeded.
        holder.onAdFailed(null)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        holder.onAdFailed(error)
    }
}
