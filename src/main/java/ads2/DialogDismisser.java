/*
 * Either clears ad dialogs from an activity or shows a feedback sheet, depending on which
 * constructor built it. The one-argument constructor sets kind 0, and the scope-and-activity
 * constructor sets kind 1.
 */
package ads2;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import androidx.lifecycle.V_2;

import helpers.CoroutineUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.CoroutineScope;
import app.feedback.FeedbackSheet;
import app.dynamiclink.AnalyticsEvents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import countdown.AdCountdownDialog;
import ui.RewardedAdDialog;

public final class DialogDismisser extends Lambda implements Function0 {
    public final int kind;
    public final AppCompatActivity host;
    public DialogDismisser(AppCompatActivity activityRef) {
        super(0);
        this.kind = 0;
        this.host = activityRef;
    }

    /**
     * Kind 0 finds the rewarded-ad and countdown dialogs by tag and dismisses each one that is
     * present, skipping any that are missing. It also passes the three success-dialog tags to
     * V_2.a. Any other kind logs "ShowFeedbackSheet" with no parameters before it shows the sheet.
     */
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AppCompatActivity ref = this.host;
                Fragment baseDialogFragment = ref.getSupportFragmentManager().findFragmentByTag("RewardedAdDialog");
                DialogFragment dialogFragment = null;
                DialogFragment rewardedAdDialogFragment;
                // The cast throws ClassCastException if the fragment under this tag is not a
                // RewardedAdDialog; the countdown lookup below follows the same rule for
                // AdCountdownDialog.
                if (baseDialogFragment != null)
                    rewardedAdDialogFragment = (RewardedAdDialog) baseDialogFragment;
                else
                    rewardedAdDialogFragment = null;

                if (rewardedAdDialogFragment != null)
                    rewardedAdDialogFragment.dismiss();

                V_2.a(ref, "FeatureRewardedSuccessDialog");
                V_2.a(ref, "RewardedInterstitialAdSuccessDialog");
                V_2.a(ref, "RemoveAdsRewardedSuccessDialog");
                Fragment adCountdownDialogFragment = ref.getSupportFragmentManager().findFragmentByTag("AdCountdownDialog");

                if (adCountdownDialogFragment != null)
                    dialogFragment = (AdCountdownDialog) adCountdownDialogFragment;

                if (dialogFragment != null)
                    dialogFragment.dismiss();

                return Unit.INSTANCE;
            }
            default: {
                AnalyticsEvents.analytics.logEvent("ShowFeedbackSheet", MapsKt.emptyMap());
                // Anything thrown while showing the sheet is caught and passed to
                // CoroutineUtils.createFailure. invoke still returns Unit, and the analytics event
                // has already been logged by then.
                try {
                    new FeedbackSheet().show(this.host.getSupportFragmentManager(), null);
                } catch (Throwable th) {
                    CoroutineUtils.createFailure(th);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The scope argument is not stored; only the activity is kept.
     */
    public DialogDismisser(CoroutineScope scope, AppCompatActivity ref) {
        super(0);
        this.kind = 1;
        this.host = ref;
    }
}
