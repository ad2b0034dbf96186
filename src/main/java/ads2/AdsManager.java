/*
 * Holds the app-wide ad mode and config and answers whether ads should show and how strongly they
 * are reduced, using two AdRequestManager flags named "ReducedAds" and "AdsFree". The constructor
 * validates the config before registering with analytics, so a bad config throws before this
 * object becomes a ConfigSource. produce later reports a snapshot of this state.
 * AdsViewModel.accept swaps in a rebuilt config and calls validateConfig again.
 */
package ads2;

import ads.AdMode;
import kotlin.Pair;
import collections.ArrayUtils;
import kotlin.collections.MapsKt;
import consent.TrackingHelper;
import kotlin.coroutines.Continuation;
import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.ConfigSource;
import storage.AdRequestManager;
import kotlin.time.DurationUnit;
import time.Durations;

import android.util.Log;

public final class AdsManager implements ConfigSource {
    /**
     * Mode and config are not final: config is replaced on remote-config updates, so readers
     * should fetch it again rather than keep a copy.
     */
    public AdMode mode;
    public AdvertViewerConfig config;
    public final AdRequestManager reducedAdsFlag;
    public final AdRequestManager adsFreeFlag;
    public final boolean shouldShowOpenAds;

    public AdsManager(AdMode adsMode, AdvertViewerConfig advertViewerConfig) {
        this.mode = adsMode;
        this.config = advertViewerConfig;
        this.reducedAdsFlag = new AdRequestManager("ReducedAds");
        this.adsFreeFlag = new AdRequestManager("AdsFree");
        this.shouldShowOpenAds = true;
        validateConfig();
        AnalyticsEvents.analytics.register(this);
    }

    /**
     * Returns 1.0 unless the reduced-ads flag is active, in which case it returns 1 plus the
     * configured percent over 100. For example, 25 percent gives 1.25, and 0 percent gives 1.0
     * even while the flag is active.
     */
    public final double getReductionMultiplier() {
        if (this.reducedAdsFlag.isActive(null))
            return 1.0 + (double) config.adReductionAfterRewardedInterstitialInPercent / 100.0;
        return 1.0;
    }

    /**
     * Ads are off when the mode is NoAds or when the ads-free flag is active; either one alone is
     * enough.
     */
    public final boolean shouldShowAds() {
        return mode != AdMode.NoAds && !adsFreeFlag.isActive(null);
    }

    public final boolean isDebugMode() {
        return mode == AdMode.Debug;
    }

    /** The network ads are mediated to: this app is built for AdMob only. */
    public final DragContext getAdMediator() {
        return DragContext.Admob;
    }

    /**
     * Throws IllegalArgumentException on the first rule broken. Durations and counts must not be
     * negative, though zero passes. The ad-free, reduction and unlock durations must each reach at
     * least 1 by Durations.toLong in HOURS. inlineBannerFrequency must be at least 1. The config
     * is logged only after every check passes.
     */
    public final void validateConfig() {
        if (Durations.isNegative(config.loadTimeout))
            throw new IllegalArgumentException("loadTimeout has to be positive number");
        if (Durations.isNegative(config.preloadDelay))
            throw new IllegalArgumentException("preloadDelay has to be positive number");
        if (config.numberOfInterstitialToShowRewardedInterstitial < 0L)
            throw new IllegalArgumentException("numberOfInterstitialToShowRewardedInterstitial has to be positive number");
        if (config.numberOfClicksToShowInterstitial < 0L)
            throw new IllegalArgumentException("numberOfClicksToShowInterstitial has to be positive number");
        if (Durations.isNegative(config.minTimeBetweenAd))
            throw new IllegalArgumentException("minTimeBetweenAd to be positive number");
        if (config.numberOfFreezesToShowOpenAd < 0L)
            throw new IllegalArgumentException("numberOfFreezesToShowOpenAd has to be positive number");
        if (config.adReductionAfterRewardedInterstitialInPercent < 0L)
            throw new IllegalArgumentException("adReductionAfterRewardedInterstitialInPercent has to be positive number");
        if (Durations.toLong(config.adFreeDuration, DurationUnit.HOURS) < 1L)
            throw new IllegalArgumentException("adFreeDuration has to be at least 1 hour");
        if (Durations.toLong(config.adReductionDuration, DurationUnit.HOURS) < 1L)
            throw new IllegalArgumentException("adReductionDuration has to be at least 1 hour");
        if (Durations.toLong(config.featureUnlockDuration, DurationUnit.HOURS) < 1L)
            throw new IllegalArgumentException("featureUnlockDuration has to be at least 1 hour");
        if (config.inlineBannerFrequency < 1)
            throw new IllegalArgumentException("inlineBannerFrequency has to be at least 1");

        Log.d("halo_ads_lib", ArrayUtils.joinToString(new Object[]{
            "CurrentConfig=" + config
        }, ", ", 62));
    }

    /**
     * Builds the seven-entry map at once without suspending. The flags, config and consent state
     * are read at call time, so each call reflects the state at that moment.
     */
    @Override
    public final Object produce(Continuation continuation) {
        return MapsKt.mapOf(new Pair[]{
            new Pair("HasAdsFreeForPeriod", adsFreeFlag.isActive(null)),
            new Pair("HasReducedAds", reducedAdsFlag.isActive(null)),
            new Pair("HasOpenPremiumCallback", config.openPremiumCallback != null),
            new Pair("ShouldShowOpenAds", shouldShowOpenAds),
            new Pair("AdsMode", mode),
            new Pair("AdsConfig", config),
            new Pair("TrackingHelperCanRequestAds", TrackingHelper.instance.canRequestAds())
        });
    }

}
