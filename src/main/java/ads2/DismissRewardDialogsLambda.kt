/*
 * Waits until the owner's lifecycle is at least STARTED, then dismisses the rewarded-ad and
 * countdown dialogs found by tag, and passes three success-dialog tags to V_2.a on the activity.
 */
package ads2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.V_2
import androidx.lifecycle.withStateAtLeast
import androidx.fragment.app.DialogFragment

/**
 * Closes any reward-related dialogs that may be open.
 *
 * Waits until [owner] is at least started before dismissing them.
 */
internal suspend fun dismissRewardDialogsLambda(
    owner: LifecycleOwner,
    activity: AppCompatActivity
) {
    owner.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        dismissRewardDialogs(activity)
    }
}

private fun dismissRewardDialogs(activity: AppCompatActivity) {
    // findFragmentByTag returns null when no fragment has this tag, so the safe call dismisses
    // only a dialog that is actually present.
    val rewarded = activity.supportFragmentManager
        .findFragmentByTag("RewardedAdDialog") as DialogFragment?
    rewarded?.dismiss()

    V_2.a(activity, "FeatureRewardedSuccessDialog")
    V_2.a(activity, "RewardedInterstitialAdSuccessDialog")
    V_2.a(activity, "RemoveAdsRewardedSuccessDialog")

    val countdownDialog = activity.supportFragmentManager
        .findFragmentByTag("AdCountdownDialog") as DialogFragment?
    countdownDialog?.dismiss()
}
