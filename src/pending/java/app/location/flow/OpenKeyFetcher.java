package app.location.flow;

import app.ads.AdManager;
import app.ads2.AdsManager;
import app.ads2.SequenceCounter;
import app.appcompat.ActivityRef;
import app.dynamiclink.LinkLaunchCoroutine;
import app.elevation.PreferenceBooleanSetter;
import app.lifecycle.AppStartListener;
import app.lifecycle.DisplayingDataWithPendingResult;
import app.lifecycle.ResultCode;
import app.openkey.OpenKeyAdData;
import app.util.IntMath;
import kotlin.coroutines.Continuation;

public final class OpenKeyFetcher implements AppStartListener {

    public final AdManager adManager;
    public final SequenceCounter sequenceCounter;

    public OpenKeyFetcher(AdManager adManager) {
        this.adManager = adManager;
        this.sequenceCounter = new SequenceCounter("openKey");
    }

    @Override // app.lifecycle.AppStartListener
    public final Object onAppStart(ActivityRef activityRef, Continuation continuation) {
        Object resultCode;
        // The counter advances on every start, including starts where no ad is shown.
        int sequence = this.sequenceCounter.nextSequence(null);
        OpenKeyAdData thresholdData = AdsManager.openKeyData();
        double factor = thresholdData.settings.factor;
        // Show the ad only once enough app starts have been counted
        if (sequence >= IntMath.roundToInt(thresholdData.frequency() * factor) && AdsManager.openKeyData().isEnabled() && AdsManager.canShowAds()) {
            AdManager adManager = this.adManager;
            OpenKeyAdData adData = AdsManager.openKeyData();
            if (adData.showOnOpen && adManager.isAdAvailable()) {
                // Returning here skips the preload below, because the loaded ad is about to be
                // consumed.
                resultCode = new DisplayingDataWithPendingResult(new LinkLaunchCoroutine(activityRef, this, null));
                return resultCode;
            }
        }
        // This flag is set only when no ad is loaded yet, before the preload is requested.
        if (!this.adManager.isAdAvailable()) {
            AdsManager.preferenceStore().update(new PreferenceBooleanSetter(1, true));
        }
        // Every start that does not show the ad requests a preload.
        this.adManager.preloadAd();
        resultCode = ResultCode.INSTANCE;
        return resultCode;
    }
}
