/*
 * Reacts to each data-store change by choosing an ad mode, storing it in the shared ad settings,
 * starting the ad view model's observation, refreshing the unblock holder's settings and recording
 * whether ads show as a user property. AdsManager.adController must be set before onChanged runs,
 * or it throws.
 */
package app.ads3;

import app.launch.UnblockHolder;

import app.launch.UnblockHolderOwner;

import app.lifecycle.LifecycleManager;

import kotlin.Lazy;

import app.ads2.AdsManager;

import ads.AdMode;

import ads2.AdsViewModel;

import app.util2.AppHelper;

import userprops.UserProperties;

import kotlin.jvm.internal.Intrinsics;

import sync.DataStoreObserver;

public final class AdsInitializer implements DataStoreObserver {
    public final LifecycleManager lifecycleManager;
    public final AppHelper settings;

    public AdsInitializer(LifecycleManager manager, AppHelper settings) {
        Intrinsics.checkNotNullParameter(manager, "lifecycleManager");
        this.lifecycleManager = manager;
        this.settings = settings;
    }

    @Override
    public final void onChanged() {
        AdsViewModel viewModel = AdsManager.adController;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The settings flag wins over the build type: when isEnabled is true the mode is NoAds
        // even in a debuggable build, and Release applies only when neither holds.
        AdMode mode = settings.isEnabled() ? AdMode.NoAds : lifecycleManager.isDebuggable() ? AdMode.Debug : AdMode.Release;
        AdsManager instance = AdsManager.instance;
        AdsManager.getAdSettings().mode = mode;
        viewModel.startObserving();
        UnblockHolderOwner.holder.getClass();
        UnblockHolder.settings.refresh();
        Lazy lazy = UserProperties.lazyInstance;
        boolean enabled = AdsManager.getAdSettings().shouldShowAds();
        UserProperties.get().setProperty(enabled, "ShowingAds");
    }
}
