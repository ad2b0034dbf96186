package ads2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W;

import java.util.Map;

import async.Coroutines;

import activity.ActivityRef;
import adapters.FunctionAdapter;
import adlib.AdsLib;
import adlib.KeyedCounter;
import app.ads.AdManager;
import app.core.AltitudeCache;
import app.consent.ConsentManager;
import consent.TrackingHelper;
import dialogs.ResultListenerAdapter;
import app.features.FeatureLambda;
import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.ConfigChangeListener;
import functions.Function1;
import interstitial.AdsPresenter;
import app.lifecycle.ActivityCreatedListener;
import app.lifecycle.CallIfNoMoreImportant;
import app.lifecycle.LifecycleManager;
import ads.AdFormatLoader;
import openad.OpenAdObserver;
import repository.AdsRepository;
import rewarded.FeatureUnlocker;
import app.adreward.PurchaseRestoreLambda;
import rewarded.RemoveAdsHandler;
import ui.DialogStateCoroutine;

/**
 * Wires the ad caches, the presenter and consent handling into the app lifecycle.
 * LifecycleManager.instance must exist before construction, or the constructor throws
 * IllegalArgumentException partway through setup.
 */
public final class AdsViewModel implements MeasurementState, ActivityCreatedListener, ConfigChangeListener {
    public final AdManager interstitialCache;
    public final AdManager rewardedCache;
    public final AdManager openCache;
    public final AltitudeCache adsTracker;
    public final AdsPresenter adsPresenter;
    public final AdsRepository adsRepository;
    public final FeatureUnlocker preloadManager;
    public final RemoveAdsHandler pendingCallback;

    public AdsViewModel() {
        this.interstitialCache = new AdManager(new AdFormatLoader(0));

        // This loader feeds only the presenter and is not kept as a field. Loaders 1, 3 and 2 go
        // to this cache, the rewarded cache and the open cache in that order.
        AdManager localAdsCache = new AdManager(new AdFormatLoader(1));
        this.rewardedCache = new AdManager(new AdFormatLoader(3));
        this.openCache = new AdManager(new AdFormatLoader(2));

        this.adsTracker = new AltitudeCache(0);
        this.adsPresenter = new AdsPresenter(localAdsCache);
        this.adsRepository = new AdsRepository();

        // The repository fields are assigned after construction, so the repository is not fully
        // set up until these lines have run.
        this.adsRepository.presenter = adsPresenter;
        this.adsRepository.interstitialCache = this.interstitialCache;
        this.adsRepository.interstitialCounter = new KeyedCounter("InterstitialKey");
        this.adsRepository.rewardedInterstitialCounter = new KeyedCounter("RewardedInterstitialKey");
        this.preloadManager = new FeatureUnlocker(this.rewardedCache);
        this.pendingCallback = new RemoveAdsHandler(this.rewardedCache);

        OpenAdObserver appStartObserver = new OpenAdObserver(this.openCache);
        LifecycleManager instance = LifecycleManager.instance;
        if (instance != null)
            instance.addAppStartListener(appStartObserver, new CallIfNoMoreImportant(0.1));
        else
            throw new IllegalArgumentException("Required value was null.");

        // Starts observing before this instance is added as an activity listener.
        startObserving();

        LifecycleManager instance2 = LifecycleManager.instance;
        if (instance2 != null)
            instance2.activityListeners.add(this);
        else
            throw new IllegalArgumentException("Required value was null.");

        AnalyticsEvents.instance.addConfigChangeListener(this);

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

        // Registers this instance with the consent manager only after the lifecycle hooks are in
        // place; there are no matching removals here.
        consentManager.listeners.add(this);
    }

    public final void startObserving() {
        LifecycleManager instance = LifecycleManager.instance;
        if (instance != null) {
            Coroutines.launch(W.f(instance.processLifecycle), null, new ShutdownCoroutine(this, null), 3);
        } else
            throw new IllegalArgumentException("Required value was null.");

    }

    @Override
    public final void onActivityReady(ActivityRef activityRef) {
        // Both coroutines use the activity's lifecycle scope, so they end when that activity does.
        Coroutines.launch(W.f(activityRef), null, new DialogStateCoroutine(activityRef, null), 3);
        Coroutines.launch(W.f(activityRef), null, new FlagParcelCreator(activityRef, activityRef, null), 3);
        FeatureLambda featureLambda = new FeatureLambda(17, this);
        FunctionAdapter adapter = new FunctionAdapter(11, featureLambda);
        // The fragment-result keys must match the dialog tags that DialogDismisser clears.
        activityRef.getFragmentManager().setFragmentResultListener("RewardedAdDialog", activityRef, new ResultListenerAdapter(adapter, 0));

        V_2.b(activityRef, "FeatureRewardedSuccessDialog", new AdsDialogCallback(this, 0));
        V_2.b(activityRef, "RewardedInterstitialAdSuccessDialog", new AdsDialogCallback(this, 1));
        V_2.b(activityRef, "RemoveAdsRewardedSuccessDialog", new AdsDialogCallback(this, 2));
        AdsDialogCallback adsDialogCallback = new AdsDialogCallback(this, 3);
        FunctionAdapter countdownAdapter = new FunctionAdapter(10, adsDialogCallback);
        activityRef.getFragmentManager().setFragmentResultListener("AdCountdownDialog", activityRef, new ResultListenerAdapter(countdownAdapter, 0));
    }

    /**
     * Takes a snapshot of ad visibility first. If ads are already off, the check runs
     * synchronously. Otherwise the purchase or consent check runs on the process lifecycle, and
     * the callback is delivered later.
     */
    public final void ensureConsent(boolean z, Function1 callback) {
        AdsLib instance = AdsLib.instance;
        boolean z2 = AdsLib.getAdSettings().shouldShowAds();
        AdsStateCheck adsStateCheck = new AdsStateCheck(z2, this, callback);
        RemoveAdsHandler handler = this.pendingCallback;
        if (!AdsLib.getAdSettings().shouldShowAds()) {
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
    public final void onConfigChanged(Map remoteConfig) {
        AdsLib instance = AdsLib.instance;
        AdsManager adsManager = AdsLib.getAdSettings();
        AdvertViewerConfig advertViewerConfig = adsManager.config;
        adsManager.config = advertViewerConfig.internalBuilder.build();
        adsManager.validateConfig();
    }

}
