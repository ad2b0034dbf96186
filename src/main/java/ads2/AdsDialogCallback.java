/*
 * Runs one of four dialog follow-up actions on an AdsViewModel, chosen by the kind set at
 * construction. AdsViewModel.onActivityReady builds one instance for each dialog result, with
 * kinds 0 to 3.
 */
package ads2;

import app.lifecycle.LifecycleManager;

import kotlin.Unit;

import androidx.lifecycle.W;

import async.Coroutines;
import kotlin.jvm.functions.Function0;
import interstitial.AdsPresenter;
import app.rewardads.RewardedAdDialogCoroutine;
import rewarded.RemoveAdsHandler;

public final class AdsDialogCallback implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are specific actions, and any other value falls to
     * the default branch.
     */
    public final int kind;
    public final AdsViewModel owner;

    public AdsDialogCallback(AdsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AdsViewModel adsViewModel = owner;

                adsViewModel.preloadManager.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                AdsViewModel adsViewModel = owner;

                adsViewModel.adsPresenter.onRewarded();
                return Unit.INSTANCE;
            }
            case 2: {
                AdsViewModel adsViewModel = owner;

                // The pending action runs at most once because it is cleared right after it runs.
                // A null action is skipped but still cleared, and if the action throws, the clear
                // is never reached.
                RemoveAdsHandler pendingCallback = adsViewModel.pendingCallback;
                Function0 cb = pendingCallback.pendingAction;
                if (cb != null)
                    cb.invoke();

                pendingCallback.pendingAction = null;
                return Unit.INSTANCE;
            }
            default: {
                AdsViewModel adsViewModel = owner;

                AdsPresenter presenter = adsViewModel.adsPresenter;
                // Throws if LifecycleManager has not been set up, since the dialog coroutine is
                // launched on its process lifecycle rather than on an activity.
                LifecycleManager instance = LifecycleManager.instance;
                if (instance == null)
                    throw new IllegalArgumentException("Required value was null.");

                Coroutines.launch(W.f(instance.processLifecycle), null, new RewardedAdDialogCoroutine(presenter, null), 3);
                return Unit.INSTANCE;
            }

        }

    }

}
