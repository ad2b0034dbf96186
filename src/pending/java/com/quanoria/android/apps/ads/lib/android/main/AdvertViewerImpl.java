/*
 * Ties banner, interstitial and rewarded ads to a FragmentActivity, handing the viewer to the
 * activity's LifecycleRegistry on construction so the overridden DefaultLifecycleObserver
 * callbacks drive the ads. k() builds the banner once, starts the loaders and routes reward
 * results to the reward controller or the interstitial loader; h() and u() act on the banner's ad
 * view; i() destroys the banner, runs a DestroyAdAction for this viewer over AdRegistry's
 * instances and logs how many remain. The helpers come from chained factories: the reward
 * controller asks for the ad loader, which asks for the interstitial loader.
 */
package com.quanoria.android.apps.ads.lib.android.main;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import advert.AdvertConfig;
import advert.AdvertViewer;
import advert.LayoutChangeListener;

import banner.AdBinding;
import banner.BannerAd;

import e9.Lazy;
import e9.Unit;

import events.EventBus;
import events.ResultListenerAdapter;

import interstitial.InterstitialLoader;
import interstitial.InterstitialLoaderImpl;

import j0.ViewCompat;

import loader.AdLoader;
import loader.AdLoaderImpl;

import o9.Function0;
import o9.Function1;

import p9.Intrinsics;
import p9.Lambda;

import registry.AdInstanceRegistry;
import registry.AdRegistry;
import registry.DestroyAdAction;

import reward.RewardController;
import reward.RewardControllerImpl;

import w3.e_2;

import y4.f1_2;

public final class AdvertViewerImpl extends AdvertViewer implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final AdvertConfig advertConfig;

    /**
     * The factory reads interstitialLoaderLazy before constructing AdLoaderImpl, so the first
     * ad-loader request also requests the interstitial loader.
     */
    public final Lazy<AdLoader> adLoaderLazy =
            r5.a_2.o(new AdLoaderFactory());

    public final Lazy<InterstitialLoader> interstitialLoaderLazy =
            r5.a_2.o(new InterstitialLoaderFactory());

    /**
     * Its factory calls getAdLoader, so requesting the reward controller also requests the ad
     * loader and, through it, the interstitial loader.
     */
    public final Lazy<RewardController> rewardControllerLazy =
            r5.a_2.o(new RewardControllerFactory());

    /**
     * Assigned only in k() while still null; h(), u() and i() cast it to BannerAd, so any other
     * AdBinding stored here would throw ClassCastException.
     */
    public AdBinding adBinding;

    public AdvertViewerImpl(FragmentActivity activity, AdvertConfig advertConfig) {
        this.activity = activity;
        this.advertConfig = advertConfig;
        activity.p.a(this);
    }

    final class AdLoaderFactory extends Lambda implements Function0<AdLoader> {
        AdLoaderFactory() {
            super(0);
        }

        @Override // o9.Function0
        public AdLoader invoke() {
            return new AdLoaderImpl(AdvertViewerImpl.this.activity,
                    (InterstitialLoader) AdvertViewerImpl.this.interstitialLoaderLazy.getValue());
        }
    }

    final class InterstitialLoaderFactory extends Lambda implements Function0<InterstitialLoader> {
        InterstitialLoaderFactory() {
            super(0);
        }

        @Override // o9.Function0
        public InterstitialLoader invoke() {
            return new InterstitialLoaderImpl(AdvertViewerImpl.this.activity);
        }
    }

    final class RewardControllerFactory extends Lambda implements Function0<RewardController> {
        RewardControllerFactory() {
            super(0);
        }

        @Override // o9.Function0
        public RewardController invoke() {
            return new RewardControllerImpl(AdvertViewerImpl.this.activity,
                    AdvertViewerImpl.this.getAdLoader());
        }
    }

    /**
     * Does nothing before k() has set adBinding; a RemoteException from the remote call is logged
     * rather than propagated.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void h(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        AdBinding adBinding = this.adBinding;
        if (adBinding != null) {
            BannerAd bannerAd = (BannerAd) adBinding;
            // Requests a new ad when the banner is flagged for it, then resumes the ad view.
            if (bannerAd.reloadPending) {
                com.google.android.gms.ads.b_2 adView = bannerAd.adView;
                if (adView != null) {
                    e_2.a_2 builder = new e_2.a_2();
                    adView.a(new e_2(builder));
                }
            }
            com.google.android.gms.ads.b_2 adView = bannerAd.adView;
            if (adView != null) {
                com.google.android.gms.internal.ads.b_2 internal = adView.n;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    f1_2 remote = internal.i;
                    if (remote != null) {
                        remote.c();
                    }
                } catch (RemoteException e) {
                    c.a_2.s("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * Destroys the banner first, then clears this viewer's ad instances through the registry and
     * logs the count that getAll still reports before calling into the activity's
     * LifecycleRegistry with this viewer.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void i(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        AdBinding adBinding = this.adBinding;
        if (adBinding != null) {
            ((BannerAd) adBinding).destroy();
        }
        // Casts the shared AdRegistry.Companion.instance, so the library-wide registry has to be
        // an AdInstanceRegistry.
        AdInstanceRegistry registry = (AdInstanceRegistry) AdRegistry.Companion.instance;
        f9.g_2.o(registry.instances, new DestroyAdAction(this));
        Log.d("halo_ads_lib",
                f9.c_2.c(new Object[]{Intrinsics.j("Number of ad instances is ", Integer.valueOf(registry.getAll().size()))}, ", ", null,
                null, 0, null, null, 62));
        LifecycleRegistry lifecycleRegistry = this.activity.p;
        lifecycleRegistry.d("removeObserver");
        lifecycleRegistry.b.i(this);
    }

    /**
     * Follows h() without the reload step; a missing adBinding or adView makes it a no-op.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void u(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        AdBinding adBinding = this.adBinding;
        if (adBinding != null) {
            // Pauses the banner's ad view.
            com.google.android.gms.ads.b_2 adView = ((BannerAd) adBinding).adView;
            if (adView != null) {
                com.google.android.gms.internal.ads.b_2 internal = adView.n;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    f1_2 remote = internal.i;
                    if (remote != null) {
                        remote.e();
                    }
                } catch (RemoteException e) {
                    c.a_2.s("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * The adBinding null check keeps a second call from building another banner, but the loads and
     * listener registrations after it run on every call.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void k(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        Number num = this.advertConfig.layoutId;
        if (num != null && this.adBinding == null) {
            View view = this.activity.findViewById(num.intValue());
            Intrinsics.d(view, "activity.findViewById(it)");
            // The view named by layoutId has to be a RelativeLayout, or this cast throws.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            BannerAd bannerAd = new BannerAd(this.activity, this.advertConfig.adUnitId);
            // Attaches right away only when ViewCompat.q holds and no layout pass is pending;
            // otherwise the banner and container go to a LayoutChangeListener registered on the
            // container.
            if (ViewCompat.q(relativeLayout) && !relativeLayout.isLayoutRequested()) {
                bannerAd.attach(relativeLayout);
            } else {
                relativeLayout.addOnLayoutChangeListener(new LayoutChangeListener(bannerAd, relativeLayout));
            }
            // Stored even when attachment is deferred, so later callbacks may act on a banner not
            // yet placed in the layout.
            this.adBinding = bannerAd;
        }
        // getAdLoader runs first, and its factory already requests the interstitial loader from
        // interstitialLoaderLazy before the next line does.
        getAdLoader().load();
        this.interstitialLoaderLazy.getValue().load();
        // Loading is gated on rewardEnabled, but the callbacks below call getRewardController
        // regardless, so a reward result still requests the controller when rewards are disabled.
        if (this.advertConfig.rewardEnabled) {
            getRewardController().load();
        }
        FragmentActivity fragmentActivity = this.activity;
        RewardDialogCallback rewardDialogCallback = new RewardDialogCallback();
        Intrinsics.e(fragmentActivity, "activity");
        Intrinsics.e(rewardDialogCallback, "result");
        // The listener is tied to the activity's lifecycle and receives results under the key
        // RewardedDialog, passing them through ResultListenerAdapter to RewardDialogCallback.
        fragmentActivity.getSupportFragmentManager().setFragmentResultListener("RewardedDialog", fragmentActivity,
                new ResultListenerAdapter(rewardDialogCallback));
        // rewardedSuccess reaches the reward controller, whereas rewardedInterstitialSuccess
        // reaches the interstitial loader.
        EventBus.Companion.listen(this.activity, "rewardedSuccess", new RewardSuccessCallback());
        EventBus.Companion.listen(this.activity, "rewardedInterstitialSuccess", new RewardedInterstitialSuccessCallback());
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void x(LifecycleOwner owner) {
        androidx.lifecycle.b_2.f(this, owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void z(LifecycleOwner owner) {
        androidx.lifecycle.b_2.e(this, owner);
    }

    public final AdLoader getAdLoader() {
        return this.adLoaderLazy.getValue();
    }

    public final RewardController getRewardController() {
        return this.rewardControllerLazy.getValue();
    }

    /**
     * Forwards the dialog's boolean to onDialogResult; a null Boolean would throw on unboxing.
     */
    final class RewardDialogCallback extends Lambda implements Function1<Boolean, Unit> {
        RewardDialogCallback() {
            super(1);
        }

        @Override // o9.Function1
        public Unit i(Boolean bool) {
            AdvertViewerImpl.this.getRewardController().onDialogResult(bool.booleanValue());
            return Unit.a;
        }
    }

    final class RewardSuccessCallback extends Lambda implements Function0<Unit> {
        RewardSuccessCallback() {
            super(0);
        }

        @Override // o9.Function0
        public Unit invoke() {
            AdvertViewerImpl.this.getRewardController().onRewardEarned();
            return Unit.a;
        }
    }

    final class RewardedInterstitialSuccessCallback extends Lambda implements Function0<Unit> {
        RewardedInterstitialSuccessCallback() {
            super(0);
        }

        @Override // o9.Function0
        public Unit invoke() {
            AdvertViewerImpl.this.interstitialLoaderLazy.getValue().onRewardEarned();
            return Unit.a;
        }
    }
}
