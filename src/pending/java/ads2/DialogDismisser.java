package ads2;

import base.Unit;

import collections.EmptyMap;

import androidx.lifecycle.V_2;

import errors.CoroutineUtils;

import fragment.FragmentHost;

import activity.ActivityRef;
import async.CoroutineScope;
import dialogs.BaseDialog;
import feedback.FeedbackSheet;
import app.dynamiclink.AnalyticsEvents;
import functions.Function0;
import runtime.Lambda;
import ui.AdCountdownDialog;
import ui.RewardedAdDialog;

/**
 * Kind 0 dismisses every ad-related dialog on the host activity, and kind 1 opens the feedback
 * sheet. The constructor that is used decides the kind.
 */
public final class DialogDismisser extends Lambda implements Function0 {
    public final int kind;
    public final ActivityRef host;
    public DialogDismisser(ActivityRef activityRef) {
        super(0);
        this.kind = 0;
        this.host = activityRef;
    }

    public final Object invoke() {
        switch (kind) {
            case 0: {
                ActivityRef ref = this.host;
                FragmentHost baseDialogFragment = ref.getFragmentManager().findFragmentByTag("RewardedAdDialog");
                BaseDialog dialogFragment = null;
                BaseDialog rewardedAdDialogFragment;
                if (baseDialogFragment != null)
                    rewardedAdDialogFragment = (RewardedAdDialog) baseDialogFragment;
                else
                    rewardedAdDialogFragment = null;

                if (rewardedAdDialogFragment != null)
                    rewardedAdDialogFragment.dismiss();

                // Clears the three success dialogs by tag before the countdown dialog, the same
                // tags that AdsViewModel registers listeners for.
                V_2.a(ref, "FeatureRewardedSuccessDialog");
                V_2.a(ref, "RewardedInterstitialAdSuccessDialog");
                V_2.a(ref, "RemoveAdsRewardedSuccessDialog");
                FragmentHost adCountdownDialogFragment = ref.getFragmentManager().findFragmentByTag("AdCountdownDialog");

                if (adCountdownDialogFragment != null)
                    dialogFragment = (AdCountdownDialog) adCountdownDialogFragment;

                if (dialogFragment != null)
                    dialogFragment.dismiss();

                return Unit.INSTANCE;
            }
            default: {
                AnalyticsEvents.instance.logEvent("ShowFeedbackSheet", EmptyMap.INSTANCE);
                // Any failure while showing the sheet is caught and wrapped, so it never reaches
                // the caller. The analytics event above is logged even if showing fails.
                try {
                    new FeedbackSheet().show(this.host.getFragmentManager(), null);
                } catch (Throwable th) {
                    CoroutineUtils.createFailure(th);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The scope argument is not stored; only the activity reference is kept.
     */
    public DialogDismisser(CoroutineScope scope, ActivityRef ref) {
        super(0);
        this.kind = 1;
        this.host = ref;
    }
}
