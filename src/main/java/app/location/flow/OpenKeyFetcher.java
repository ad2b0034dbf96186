/*
 * Decides on each app start whether to show the app-open ad. onAppStart advances a counter and
 * compares it with a threshold taken from the ad settings. When the ad may be shown and one is
 * loaded, it returns a DisplayingDataWithPendingResult that runs a LinkLaunchCoroutine with the
 * activity and this fetcher. On every other path it sets a preference flag when no ad is loaded,
 * asks AdManager to preload one, and returns ResultCode.INSTANCE.
 */
package app.location.flow;

import app.ads.AdManager;
import app.ads2.AdsManager;
import app.ads2.SequenceCounter;
import androidx.appcompat.app.AppCompatActivity;
import app.dynamiclink.LinkLaunchCoroutine;
import app.elevation.PreferenceBooleanSetter;
import app.lifecycle.AppStartListener;
import app.lifecycle.DisplayingDataWithPendingResult;
import app.lifecycle.ResultCode;
import math.IntMath;
import kotlin.coroutines.Continuation;

/** The app-open ad: counts app starts and shows a preloaded open ad every so many starts. */
public final class OpenKeyFetcher implements AppStartListener {

    public final AdManager adManager;
    public final SequenceCounter sequenceCounter;

    public OpenKeyFetcher(AdManager adManager) {
        this.adManager = adManager;
        this.sequenceCounter = new SequenceCounter("openKey");
    }

    @Override // app.lifecycle.AppStartListener
    public final Object onAppStart(AppCompatActivity activityRef, Continuation continuation) {
        Object resultCode;
        // The counter advances on every start before any check, so starts made while ads are
        // switched off still count toward the threshold.
        int sequence = this.sequenceCounter.nextSequence(null);
        ads2.AdsManager thresholdData = AdsManager.getAdSettings();
        double factor = thresholdData.getReductionMultiplier();
        // Show the ad only once enough app starts have been counted
        if (sequence >= IntMath.roundToInt(thresholdData.config.numberOfFreezesToShowOpenAd * factor) && AdsManager.getAdSettings().shouldShowOpenAds && AdsManager.canShowAds()) {
            AdManager adManager = this.adManager;
            ads2.AdsManager adData = AdsManager.getAdSettings();
            if (adData.shouldShowOpenAds && adManager.isAdAvailable()) {
                resultCode = new DisplayingDataWithPendingResult(new LinkLaunchCoroutine(activityRef, this, null));
                return resultCode;
            }
        }
        if (!this.adManager.isAdAvailable()) {
            AdsManager.getPreferences().applyEdits(new PreferenceBooleanSetter(1, true));
        }
        // Preloading is reached only on the paths that do not hand back the display result.
        this.adManager.preloadAd();
        resultCode = ResultCode.INSTANCE;
        return resultCode;
    }
}
