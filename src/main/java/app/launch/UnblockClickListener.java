/*
 * Routes clicks on an UnblockFragment's buttons by an action code fixed at construction, logging
 * an analytics event before acting. Code 0 launches a ServiceInitCoroutine with the host activity,
 * code 1 runs the premium callback from the ad settings or shows a message when none is
 * configured, and any other code starts a support contact. Work that needs an activity is skipped
 * when the fragment has no host activity.
 */
package app.launch;

import java.util.Map;

import kotlin.collections.MapsKt;
import app.ui.actions.ImageTarget;

import app.ads2.AdsManager;

import app.dynamiclink.AnalyticsEvents;

import android.view.View;

import androidx.lifecycle.W;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import extensions.UiExtensionsKt;

import maps.internal.listeners.LocationUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// Handles the three unblock buttons: 0 = consent, 1 = premium, anything else = contact.
public final class UnblockClickListener implements View.OnClickListener {
    public final int action;
    public final UnblockFragment owner;

    public UnblockClickListener(UnblockFragment unblockFragment, int i) {
        this.action = i;
        this.owner = unblockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The same empty parameter map is sent with whichever event is logged below.
        Map targets = MapsKt.emptyMap();
        switch (this.action) {
            case 0:
                // Throws if the listener was built with a null owner, before anything is logged.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AnalyticsEvents.analytics.logEvent("UnblockConsentClick", targets);
                AppCompatActivity activity = this.owner.getHostActivity();
                if (activity != null) {
                    // The coroutine gets both the activity and the owning fragment, and runs with
                    // the empty context and the default start mode; without an activity nothing is
                    // launched.
                    BuildersKt.launch(W.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceInitCoroutine(activity, this.owner, null));
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AnalyticsEvents.analytics.logEvent("UnblockPremiumClick", targets);
                AdsManager instance = AdsManager.instance;
                // The callback is read from the static ad settings config; null means no premium
                // flow is configured, which selects the message branch.
                ImageTarget premiumAction = AdsManager.getAdSettings().config.openPremiumCallback;
                if (premiumAction != null) {
                    AppCompatActivity activity2 = this.owner.getHostActivity();
                    // With a callback but no host activity, the click does nothing beyond the
                    // event already logged.
                    if (activity2 != null) {
                        premiumAction.invoke(activity2);
                        break;
                    }
                } else {
                    // The message text is looked up by resource id through the owner and shown
                    // through the owner.
                    LocationUtils.showMessage(LocationUtils.getString(2132018001, this.owner), this.owner);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AnalyticsEvents.analytics.logEvent("UnblockContactClick", targets);
                // Passes the fragment itself with an empty string and null as the remaining
                // arguments.
                UiExtensionsKt.contactSupport(this.owner, "", null);
                break;
        }
    }
}
