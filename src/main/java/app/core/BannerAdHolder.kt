/*
 * Shows one adaptive banner ad inside a container layout and drives it from the hosting activity's
 * lifecycle. The holder registers itself as an observer when built, loads a banner on start,
 * resumes and pauses it, and on destroy destroys the view, unregisters itself and passes itself to
 * the callback. The banner's state is not kept in a field; it is worked out each time from the
 * container's child and that child's tag. No ad child means Empty, a null tag means Loading, true
 * means Loaded and false means Failed. onAdFailed writes the tag, and loadBanner reads the state
 * to decide whether to remove, retry or create the view.
 */
package app.core

import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads2.DragContext as AdMediator
import ads.format.AdFormat as AdType
import app.ads.AdmobAdRequest
import app.ads2.AdsManager
import app.features.FeatureLambda
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import androidx.appcompat.app.AppCompatActivity

/**
 * A class responsible for presenting a banner ad.
 * It has no state or saved instance data.
 * After the onDestroy lifecycle event is received, it should be released and not used anymore.
 */
class BannerAdHolder(
    val activity: AppCompatActivity,
    val containerView: RelativeLayout,
    val callback: FeatureLambda,

) : DefaultLifecycleObserver {
    val adListener = BannerAdListener(this)
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Resumes whatever view is present, even one that is still loading or has failed; Empty
        // returns null, so nothing happens.
        val k=  getActiveAd().loadAd()
        k?.resume()
    }

    override fun onStart(owner: LifecycleOwner) {

        // Runs on every start, but a view that is Loaded or Loading is left alone by loadBanner.
        loadBanner()
    }

    override fun onPause(owner: LifecycleOwner) {
        getActiveAd().loadAd()?.pause()
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        getActiveAd().loadAd()?.destroy()

        // Unregistering here stops any further lifecycle calls reaching a holder that should no
        // longer be used.
        activity.lifecycle.removeObserver(this)

        callback.invoke(this)
    }

    /**
     * A child that is not a BaseAdView counts as Empty, the same as having no child.
     */
    fun getActiveAd(): MeasurementState = when (val adView = containerView.getSingleChildOrNull() as? BaseAdView) {
        null -> MeasurementState.Empty
        else -> { when (adView.tag as? Boolean) {
            true -> MeasurementState.Loaded(adView)
            false -> MeasurementState.Failed(adView)
            null -> MeasurementState.Loading(adView)
        } }
    }

    
    fun loadAdRequest(adView: BaseAdView) {
        // A request is built only once ad initialisation has completed and the mediator is Admob;
        // Meta, or initialisation that is not finished, gives null.
        val adRequest = when {
            AdsManager.initCompleted.get() -> {
                AdsManager.adSettings.run {
                    when (adMediator) {
                        AdMediator.Admob -> AdmobAdRequest(AdRequest.Builder().build())
                        AdMediator.Meta -> null
                    }
                }

            }

            else -> null
        }

        when(adRequest) {
            null -> {
                // A missing request is reported through the normal failure path, which tags the
                // view false so the next loadBanner retries it.
                onAdFailed(LoadAdError(69, "adRequest is NULL", "MError", null, null) )
            }
            else -> (adView as AdView).loadAd(adRequest.request)
        }
    }

    /**
     * A banner that has already loaded ignores later failures and keeps showing its ad.
     */
    fun onAdFailed(error: LoadAdError?) = when (getActiveAd() ) {
        is MeasurementState.Loaded -> {}
        else -> {

        AdsManager.registerAdLoader(  AdType.BannerAd ,error)

            if (error != null) {
                listOf("Failed to load ad " + AdType.BannerAd).also {
                    Log.d("halo_ads_lib", it.joinToString(", "))
                }
                errors.AdErrorException(error).let {
                    Log.d("halo_ads_lib", it.message, it)
                }
            }

            // The tag becomes true only when error is null and false otherwise, so
            // onAdFailed(null) marks the banner Loaded.
            getActiveAd().loadAd()?.tag = error == null
        }
    }

    fun loadBanner() {
        val state = getActiveAd()

        when {
            // When ads are turned off, the view is destroyed and the container shrinks back to
            // wrap its content.
            !AdsManager.adSettings.shouldShowAds() -> {
                getActiveAd().loadAd()?.destroy()
                containerView
                    .removeAllViews()
                containerView.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Clearing the tag moves the view back to Loading before the same view is requested
            // again.
            state is MeasurementState.Failed -> state.adView.also {
                it.setTag(null)
                loadAdRequest(it)
            }

            // The container gets its height from the adaptive size before the view is added, so
            // the space is reserved while the ad loads.
            state is MeasurementState.Empty -> {
                containerView.gravity = Gravity.CENTER

                val adSize = getAdaptiveBannerSize(activity)

                containerView.updateLayoutParams {
                    height = adSize.getHeightInPixels(activity)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                val  k= when (AdsManager.adSettings.adMediator) {
                    AdMediator.Admob -> AdView(activity)
                    AdMediator.Meta -> AdView(activity)
                }

                k.apply {
                    setAdSize(adSize)
                    setAdUnitId(AdsManager.adSettings.let {adSettings->
                        when (adSettings.isDebugMode) {
                            true -> "ca-app-pub-3940256099942544/6300978111"
                            // In debug mode a fixed unit id is used; otherwise a missing bannerId
                            // throws out of loadBanner, and so out of onStart.
                            false -> adSettings.config.bannerId ?: throw IllegalArgumentException("Required value was null.")
                        }
                    } )
                    setAdListener(this@BannerAdHolder.adListener)
                    // The view is added before the request so that getActiveAd already sees it as
                    // Loading.
                    containerView.addView(k)
                    loadAdRequest(k)
                }
            }
        }
    }
}


/**
 * Whatever the state, loadAd returns the held view, or null for Empty; it does not start a load.
 */
sealed class MeasurementState
{
    abstract fun loadAd(): BaseAdView?

    data class Failed(val adView: BaseAdView) : MeasurementState() {
        override fun loadAd(): BaseAdView? = adView
    }
    data class Loaded(val adView: BaseAdView) : MeasurementState() {
        override fun loadAd(): BaseAdView? = adView
    }
    data class Loading(val adView: BaseAdView) : MeasurementState() {
        override fun loadAd(): BaseAdView? = adView
    }
    data object Empty : MeasurementState() {
        override fun loadAd(): BaseAdView? = null
    }
}
