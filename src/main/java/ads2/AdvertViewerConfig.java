/*
 * Immutable set of ad-unit ids, test devices, frequency counts, durations and flags that
 * AdsManager validates and reads. equals, hashCode and toString are written by hand, cover every
 * field, and include a fixed Admob type. The long duration fields are compared, hashed and printed
 * through Durations rather than as plain numbers. internalBuilder is kept so a fresh config can be
 * built when remote config changes.
 */
package ads2;

import java.util.List;

import adunits.AdUnitsBuilder;
import app.ui.actions.ImageTarget;
import kotlin.jvm.internal.Intrinsics;
import time.Durations;

public final class AdvertViewerConfig {
    /**
     * The five ad-unit ids may be null. equals treats two null ids as equal, and hashCode counts a
     * null id as 0.
     */
    public final String interstitialId;
    public final String rewardedInterstitialId;
    public final String openId;
    public final String bannerId;
    public final String rewardedId;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly. Its equality
     * follows List.equals, so order matters.
     */
    public final List testDevices;
    /**
     * validateConfig requires this count and the next two fields to be zero or more.
     */
    public final int numberOfClicksToShowInterstitial;
    public final int numberOfInterstitialToShowRewardedInterstitial;
    /**
     * Read by getReductionMultiplier while reduced ads are active; for example, 50 gives a
     * multiplier of 1.5.
     */
    public final int adReductionAfterRewardedInterstitialInPercent;
    public final int numberOfFreezesToShowOpenAd;
    /**
     * preloadDelay, loadTimeout and minTimeBetweenAd are durations held as long. validateConfig
     * rejects negative values, and equality uses Durations.isEqual.
     */
    public final long preloadDelay;
    public final long loadTimeout;
    public final long minTimeBetweenAd;
    public final boolean allowOnlyPreloadedInterstitials;
    /**
     * validateConfig throws unless each of these three durations converts to at least 1 with
     * Durations.toLong in HOURS.
     */
    public final long adReductionDuration;
    public final long adFreeDuration;
    public final long featureUnlockDuration;
    /**
     * Must be at least 1, which validateConfig checks.
     */
    public final int inlineBannerFrequency;
    public final boolean shouldBlockUserIfNoConsent;
    /**
     * May be null. AdsManager.produce reports whether it is set, and equals and hashCode handle
     * null.
     */
    public final ImageTarget openPremiumCallback;
    /**
     * Must be non-null for equals and hashCode. AdsViewModel.accept builds the replacement config
     * from it.
     */
    public final AdUnitsBuilder internalBuilder;

    /**
     * Arguments map to fields in declaration order: ids, test devices, four counts, three
     * durations, the preload-only flag, three more durations, banner frequency, the consent flag,
     * the callback and the builder. The constructor does not validate; AdsManager does.
     */
    public AdvertViewerConfig(String str, String str2, String str3,
                              String str4, String str5, List list, int i,
                              int i2, int i3, int i4, long j,
                              long j2, long j3, boolean z,
                              long j4, long j5, long j6,
                              int i5, boolean bl,
                              ImageTarget advert, AdUnitsBuilder internalBuilder) {
        DragContext type = DragContext.Admob;
        interstitialId = str;
        rewardedInterstitialId = str2;
        openId = str3;
        bannerId = str4;
        rewardedId = str5;
        testDevices = list;
        numberOfClicksToShowInterstitial = i;
        numberOfInterstitialToShowRewardedInterstitial = i2;
        adReductionAfterRewardedInterstitialInPercent = i3;
        numberOfFreezesToShowOpenAd = i4;
        preloadDelay = j;
        loadTimeout = j2;
        minTimeBetweenAd = j3;
        allowOnlyPreloadedInterstitials = z;
        adReductionDuration = j4;
        adFreeDuration = j5;
        featureUnlockDuration = j6;
        inlineBannerFrequency = i5;
        shouldBlockUserIfNoConsent = bl;
        openPremiumCallback = advert;
        this.internalBuilder = internalBuilder;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. The
     * remaining checks run only when rewardedId also matches; otherwise the final return false
     * applies.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertViewerConfig)) {
            return false;
        }
        AdvertViewerConfig advertViewerConfig = (AdvertViewerConfig) obj;
        DragContext type = DragContext.Admob;

        if (!Intrinsics.areEqual(interstitialId, advertViewerConfig.interstitialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(rewardedInterstitialId, advertViewerConfig.rewardedInterstitialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(openId, advertViewerConfig.openId)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerId, advertViewerConfig.bannerId)) {
            return false;
        }
        if (Intrinsics.areEqual(rewardedId, advertViewerConfig.rewardedId)) {
            if (!testDevices.equals(advertViewerConfig.testDevices) || numberOfClicksToShowInterstitial != advertViewerConfig.numberOfClicksToShowInterstitial || numberOfInterstitialToShowRewardedInterstitial != advertViewerConfig.numberOfInterstitialToShowRewardedInterstitial || adReductionAfterRewardedInterstitialInPercent != advertViewerConfig.adReductionAfterRewardedInterstitialInPercent || numberOfFreezesToShowOpenAd != advertViewerConfig.numberOfFreezesToShowOpenAd) {
                return false;
            }
            // Durations are compared with Durations.isEqual, matching hashCode's use of
            // Durations.hash, so equal configs produce equal hashes.
            if (!Durations.isEqual(preloadDelay, advertViewerConfig.preloadDelay)) {
                return false;
            }
            if (!Durations.isEqual(loadTimeout, advertViewerConfig.loadTimeout)) {
                return false;
            }
            if (!Durations.isEqual(minTimeBetweenAd, advertViewerConfig.minTimeBetweenAd)) {
                return false;
            }
            if (allowOnlyPreloadedInterstitials != advertViewerConfig.allowOnlyPreloadedInterstitials) {
                return false;
            }
            if (!Durations.isEqual(adReductionDuration, advertViewerConfig.adReductionDuration)) {
                return false;
            }
            if (!Durations.isEqual(adFreeDuration, advertViewerConfig.adFreeDuration)) {
                return false;
            }
            if (!Durations.isEqual(featureUnlockDuration, advertViewerConfig.featureUnlockDuration)) {
                return false;
            }
            if (inlineBannerFrequency != advertViewerConfig.inlineBannerFrequency) {
                return false;
            }
            if (shouldBlockUserIfNoConsent != advertViewerConfig.shouldBlockUserIfNoConsent) {
                return false;
            }
            if (!Intrinsics.areEqual(openPremiumCallback, advertViewerConfig.openPremiumCallback)) {
                return false;
            }
            if (!Intrinsics.areEqual(internalBuilder, advertViewerConfig.internalBuilder)) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Folds every field into one int with the multiply-by-31 scheme, starting from the constant
     * Admob type, and int overflow simply wraps. Booleans add 1231 or 1237, as Boolean.hashCode
     * does. Null ids and a null callback add 0.
     */
    public final int hashCode() {
        int result = DragContext.Admob.hashCode() * 31;
        String str = this.interstitialId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.rewardedInterstitialId;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.openId;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.bannerId;
        result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.rewardedId;
        result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
        result = (((((this.testDevices.hashCode() + result) * 31 + this.numberOfClicksToShowInterstitial) * 31 + this.numberOfInterstitialToShowRewardedInterstitial) * 31 + this.adReductionAfterRewardedInterstitialInPercent) * 31 + this.numberOfFreezesToShowOpenAd) * 31;
        result = (Durations.hash(this.preloadDelay) + result) * 31;
        result = (Durations.hash(this.loadTimeout) + result) * 31;
        result = ((Durations.hash(this.minTimeBetweenAd) + result) * 31 + (this.allowOnlyPreloadedInterstitials ? 1231 : 1237)) * 31;
        result = (Durations.hash(this.adReductionDuration) + result) * 31;
        result = (Durations.hash(this.adFreeDuration) + result) * 31;
        result = (((Durations.hash(this.featureUnlockDuration) + result) * 31 + this.inlineBannerFrequency) * 31 + (this.shouldBlockUserIfNoConsent ? 1231 : 1237)) * 31;
        ImageTarget advert = this.openPremiumCallback;
        result = (result + (advert != null ? advert.hashCode() : 0)) * 31;
        return this.internalBuilder.hashCode() + result;
    }

    /**
     * Prints the fixed Admob type first, then every field in declaration order, with durations
     * rendered by Durations.format. AdsManager logs this string after each successful validation,
     * and its label reads AdvertViewerConfigImpl.
     */
    public final String toString() {
        DragContext type = DragContext.Admob;
        String m = Durations.format(this.preloadDelay);
        String m2 = Durations.format(this.loadTimeout);
        String m3 = Durations.format(this.minTimeBetweenAd);
        String m4 = Durations.format(this.adReductionDuration);
        String m5 = Durations.format(this.adFreeDuration);
        String m6 = Durations.format(this.featureUnlockDuration);
        StringBuilder sb = new StringBuilder("AdvertViewerConfigImpl(type=");
        sb.append(type);
        sb.append(", interstitialId=");
        sb.append(this.interstitialId);
        sb.append(", rewardedInterstitialId=");
        sb.append(this.rewardedInterstitialId);
        sb.append(", openId=");
        sb.append(this.openId);
        sb.append(", bannerId=");
        sb.append(this.bannerId);
        sb.append(", rewardedId=");
        sb.append(this.rewardedId);
        sb.append(", testDevices=");
        sb.append(this.testDevices);
        sb.append(", numberOfClicksToShowInterstitial=");
        sb.append(this.numberOfClicksToShowInterstitial);
        sb.append(", numberOfInterstitialToShowRewardedInterstitial=");
        sb.append(this.numberOfInterstitialToShowRewardedInterstitial);
        sb.append(", adReductionAfterRewardedInterstitialInPercent=");
        sb.append(this.adReductionAfterRewardedInterstitialInPercent);
        sb.append(", numberOfFreezesToShowOpenAd=");
        sb.append(this.numberOfFreezesToShowOpenAd);
        sb.append(", preloadDelay=");
        sb.append(m);
        sb.append(", loadTimeout=");
        sb.append(m2);
        sb.append(", minTimeBetweenAd=");
        sb.append(m3);
        sb.append(", allowOnlyPreloadedInterstitials=");
        sb.append(this.allowOnlyPreloadedInterstitials);
        sb.append(", adReductionDuration=");
        sb.append(m4);
        sb.append(", adFreeDuration=");
        sb.append(m5);
        sb.append(", featureUnlockDuration=");
        sb.append(m6);
        sb.append(", inlineBannerFrequency=");
        sb.append(this.inlineBannerFrequency);
        sb.append(", shouldBlockUserIfNoConsent=");
        sb.append(this.shouldBlockUserIfNoConsent);
        sb.append(", openPremiumCallback=");
        sb.append(this.openPremiumCallback);
        sb.append(", internalBuilder=");
        sb.append(this.internalBuilder);
        sb.append(")");
        return sb.toString();
    }
}
