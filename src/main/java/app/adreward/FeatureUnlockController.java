package app.adreward;

import storage.AdRequestManager;

import app.ads.AdManager;

import app.lifecycle.LifecycleManager;

import androidx.lifecycle.W;

import app.launcher.CoroutineLauncher;

/**
 * Unlocks a feature for a while with a rewarded ad; the unlock periods are kept per feature key in
 * the "FeatureUnlock" flag.
 */
public final class FeatureUnlockController {

    public final AdManager host;

    public PresentationData presentation;

    public final AdRequestManager log;

    public FeatureUnlockController(AdManager host) {
        this.host = host;
        log = new AdRequestManager("FeatureUnlock");
    }

    /**
     * Runs the pending completion once, then drops the presentation so a second dismiss does
     * nothing.
     */
    public final void dismiss() {
        PresentationData data;
        data = presentation;
        if (data != null) {
            data.completion.invoke();
        }
        presentation = null;
    }

    public final void launchUnlock() {
        LifecycleManager mgr = LifecycleManager.instance;
        if (mgr == null) {
            // Fails fast if LifecycleManager.instance has not been set before the launch.
            throw new IllegalArgumentException("Required value was null.");
        }
        CoroutineLauncher.launch(W.f(mgr.processLifecycle), null, new RewardAdLambda(this, null), 3);
    }

}
