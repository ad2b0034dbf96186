/*
 * Wires the ad system together by building four AdManager caches plus a presenter, a repository
 * and rewarded helpers that share them. It then registers itself and the consent manager with
 * LifecycleManager, analytics and consent callbacks. When an activity is ready, it attaches dialog
 * coroutines and fragment-result listeners whose handlers call back into these helpers.
 * ensureConsent and accept route ad-state checks and remote-config refreshes through AdsManager.
 * Construction requires LifecycleManager.instance to exist, and each lookup throws
 * IllegalArgumentException otherwise.
 */
package ads2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W;

import java.util.Map;

import async.Coroutines;

import androidx.appcompat.app.AppCompatActivity;
import app.ads2.SequenceCounter;
import kotlin.Unit;
import app.ads.AdManager;
import app.core.AltitudeCache;
import app.adreward.FeatureUnlockController;
import app.consent.ConsentManager;
import consent.TrackingHelper;
import app.features.FeatureLambda;
import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.ConfigChangeListener;
import kotlin.jvm.functions.Function1;
import interstitial.AdsPresenter;
import app.lifecycle.ActivityCreatedListener;
import app.lifecycle.CallIfNoMoreImportant;
import app.lifecycle.LifecycleManager;
import ads.AdFormatLoader;
import app.location.flow.OpenKeyFetcher;
import repository.AdsRepository;
import app.adreward.PurchaseRestoreLambda;
import rewarded.RemoveAdsHandler;
import ui.DialogStateCoroutine;
import app.ads2.AdsManager;

public final class AdsViewModel implements AdvertViewer, ActivityCreatedListener, ConfigChangeListener, app.listener.ConsentListener {
    public final AdManager interstitialCache;
    public final AdManager rewardedCache;
    public final AdManager openCache;
    public final AltitudeCache adsTracker;
    public final AdsPresenter adsPresenter;
    public final AdsRepository adsRepository;
    public final FeatureUnlockController preloadManager;
    public final RemoveAdsHandler pendingCallback;

    public AdsViewModel() {
        this.interstitialCache = new AdManager(new AdFormatLoader(0));

        // This cache is not kept in a field, so only the presenter holds it. The other three
        // caches go to the repository, the rewarded helpers and the app-start fetcher.
        AdManager localAdsCache = new AdManager(new AdFormatLoader(1));
        this.rewardedCache = new AdManager(new AdFormatLoader(3));
        this.openCache = new AdManager(new AdFormatLoader(2));

        this.adsTracker = new AltitudeCache(0);
        this.adsPresenter = new AdsPresenter(localAdsCache);
        this.adsRepository = new AdsRepository();

        // The repository shares this object's presenter and interstitial cache, and gets its own
        // counters under the keys "InterstitialKey" and "RewardedInterstitialKey".
        this.adsRepository.presenter = adsPresenter;
        this.adsRepository.interstitialCache = this.interstitialCache;
        this.adsRepository.interstitialCounter = new SequenceCounter("InterstitialKey");
        this.adsRepository.rewardedInterstitialCounter = new SequenceCounter("RewardedInterstitialKey");
        this.preloadManager = new FeatureUnlockController(this.rewardedCache);
        this.pendingCallback = new RemoveAdsHandler(this.rewardedCache);

        OpenKeyFetcher appStartObserver = new OpenKeyFetcher(this.openCache);
        LifecycleManager instance = LifecycleManager.instance;
        if (instance != null)
            instance.addAppStartListener(appStartObserver, new CallIfNoMoreImportant(0.1));
        else
            throw new IllegalArgumentException("Required value was null.");

        // startObserving also needs LifecycleManager, so a missing instance throws here before
        // this object is added as an activity listener.
        startObserving();

        LifecycleManager instance2 = LifecycleManager.instance;
        if (instance2 != null)
            instance2.activityListeners.add(this);
        else
            throw new IllegalArgumentException("Required value was null.");

        AnalyticsEvents.analytics.setEventListener(this);

        ConsentManager consentManager = TrackingHelper.instance;

        LifecycleManager instance3 = LifecycleManager.instance;
        if (instance3 != null)
            instance3.addAppStartListener(consentManager, new CallIfNoMoreImportant(0.99));
        else
            throw new IllegalArgumentException("Required value was null.");

        LifecycleManager instance4 = LifecycleManager.instance;
        if (instance4 != null)
            instance4.activityListeners.add(consentManager);
        else
            throw new IllegalArgumentException("Required value was null.");

        // Because this registration comes last, a consent callback can reach this object only
        // after every field and other registration is in place.
        consentManager.listeners.add(this);
    }

    /**
     * Launches ShutdownCoroutine on LifecycleManager's process lifecycle rather than on an
     * activity, so it does not belong to any one screen. Throws if LifecycleManager is missing.
     */
    public final void startObserving() {
        LifecycleManager instance = LifecycleManager.instance;
        if (instance != null) {
            Coroutines.launch(W.f(instance.processLifecycle), null, new ShutdownCoroutine(this, null), 3);
        } else
            throw new IllegalArgumentException("Required value was null.");

    }

    @Override
    public final void onActivityReady(AppCompatActivity activityRef) {
        Coroutines.launch(W.f(activityRef), null, new DialogStateCoroutine(activityRef, null), 3);
        Coroutines.launch(W.f(activityRef), null, new DismissRewardDialogs(activityRef, activityRef), 3);
        // The rewarded-ad dialog answers whether to watch the ad that unlocks the feature.
        // The fragment-result keys must match the dialog tags that DialogDismisser clears.
        FeatureLambda featureLambda = new FeatureLambda(17, this);
        activityRef.getSupportFragmentManager().setFragmentResultListener("RewardedAdDialog", activityRef, (key, result) -> featureLambda.invoke(result.getBoolean("watch")));


        V_2.b(activityRef, "FeatureRewardedSuccessDialog", new AdsDialogCallback(this, 0));
        V_2.b(activityRef, "RewardedInterstitialAdSuccessDialog", new AdsDialogCallback(this, 1));
        V_2.b(activityRef, "RemoveAdsRewardedSuccessDialog", new AdsDialogCallback(this, 2));
        AdsDialogCallback adsDialogCallback = new AdsDialogCallback(this, 3);
        activityRef.getSupportFragmentManager().setFragmentResultListener("AdCountdownDialog", activityRef, (key, result) -> adsDialogCallback.invoke());
    }

    /**
     * Captures the current ads answer first so AdsStateCheck can detect a change later. If ads are
     * already off, the check runs at once on the caller's thread. Otherwise the check is passed
     * with z and the remove-ads handler to PurchaseRestoreLambda, launched on the process
     * lifecycle.
     */
    public final void ensureConsent(boolean z, Function1 callback) {
        AdsManager instance = AdsManager.instance;
        boolean z2 = AdsManager.getAdSettings().shouldShowAds();
        AdsStateCheck adsStateCheck = new AdsStateCheck(z2, this, callback);
        RemoveAdsHandler handler = this.pendingCallback;
        if (!AdsManager.getAdSettings().shouldShowAds()) {
            adsStateCheck.invoke();
            return;
        }
        LifecycleManager instance3 = LifecycleManager.instance;
        if (instance3 != null) {
            Coroutines.launch(W.f(instance3.processLifecycle), null, new PurchaseRestoreLambda(handler, z, adsStateCheck, null), 3);
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public final void accept(Map remoteConfig) {
        AdsManager instance = AdsManager.instance;
        ads2.AdsManager adsManager = AdsManager.getAdSettings();
        AdvertViewerConfig advertViewerConfig = adsManager.config;
        adsManager.config = advertViewerConfig.internalBuilder.build();
        adsManager.validateConfig();
    }

}
