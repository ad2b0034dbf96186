package adunits;

import ads2.AdvertViewerConfig;

import java.util.ArrayList;
import java.util.List;

import app.ui.actions.ImageTarget;
import kotlin.time.DurationUnit;

import time.Durations;

/**
 * Builder of the ad configuration (AdvertViewer.ConfigBuilder): the application fills in the ad
 * unit ids, test devices and the open-premium action, and the config keeps this builder so it can
 * be built again when the remote config changes. The counts and durations start at the library's
 * defaults.
 */
public final class AdUnitsBuilder {
    /**
     * build copies this list, so devices added later reach only configs built afterwards.
     */
    public List testDevices = new ArrayList();
    /** Unit ids in the config's order: interstitial, rewarded interstitial, open, banner, rewarded. */
    public String overlayAdUnitId;
    public String debugOverlayAdUnitId;
    public String interstitialAdUnitId;
    public String adUnitId;
    public String highFloorInterstitialAdUnitId;
    /** Opens the premium screen for the given activity; null when the app has none. */
    public ImageTarget listener;
    public int numberOfClicksToShowInterstitial = 3;
    public int numberOfInterstitialToShowRewardedInterstitial = 3;
    /**
     * A percentage, e.g. 50 for half.
     */
    public int adReductionAfterRewardedInterstitialInPercent = 50;
    public int numberOfFreezesToShowOpenAd = 3;
    public long preloadDelay = Durations.of(5, DurationUnit.SECONDS);
    public long loadTimeout = Durations.of(10, DurationUnit.SECONDS);
    public long minTimeBetweenAd = Durations.of(60, DurationUnit.SECONDS);
    public boolean allowOnlyPreloadedInterstitials = false;
    public long adReductionDuration = Durations.of(24, DurationUnit.HOURS);
    public long adFreeDuration = Durations.of(24, DurationUnit.HOURS);
    public long featureUnlockDuration = Durations.of(24, DurationUnit.HOURS);
    public int inlineBannerFrequency = 5;
    public boolean shouldBlockUserIfNoConsent = false;

    public final AdvertViewerConfig build() {
        // Arguments are positional and must match AdvertViewerConfig's constructor order; swapping
        // two of the String ids would still compile.
        return new AdvertViewerConfig(overlayAdUnitId, debugOverlayAdUnitId, interstitialAdUnitId, adUnitId,
                highFloorInterstitialAdUnitId, new ArrayList(testDevices), numberOfClicksToShowInterstitial,
                numberOfInterstitialToShowRewardedInterstitial, adReductionAfterRewardedInterstitialInPercent,
                numberOfFreezesToShowOpenAd, preloadDelay, loadTimeout, minTimeBetweenAd,
                allowOnlyPreloadedInterstitials, adReductionDuration, adFreeDuration, featureUnlockDuration,
                inlineBannerFrequency, shouldBlockUserIfNoConsent, listener, this);
    }
}
