/*
 * App-start hook with two behaviours chosen by kind. Kind 0 checks Google Play services on the
 * FirebaseManager's app context and records the status as two user properties. For some failure
 * codes it returns a result that launches a link coroutine. Any other kind asks the
 * PurchaseManager whether to show a purchase action. Both paths return ResultCode.NOT_HANDLED when
 * there is nothing to show.
 */
package app.dynamiclink;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import app.lifecycle.AppStartListener;
import app.lifecycle.CallLimiter;
import app.lifecycle.DisplayingData;
import app.lifecycle.DisplayingDataWithPendingResult;
import app.lifecycle.ResultCode;
import app.prefs.ActionRunner;
import billing.PurchaseManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PlayServicesCheck implements AppStartListener {
    /**
     * 0 selects the Play services check and any other value the purchase check. host must have the
     * matching type.
     */
    public final int kind;
    public final Object host;

    public PlayServicesCheck(int kind, Object obj) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public final Object onAppStart(AppCompatActivity activityRef, Continuation continuation) {
        ResultCode resultCode = ResultCode.NOT_HANDLED;
        Object host = this.host;
        switch (this.kind) {
            case 0:
                FirebaseManager firebaseManager = (FirebaseManager) host;
                firebaseManager.getClass();
                int iIsGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FirebaseManager.getAppContext());
                                // The code's error string, and whether the code equals 0, are
                                // stored as user properties through the current AnalyticsEvents
                                // bridge.
                                String errorString = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().getErrorString(iIsGooglePlayServicesAvailable);
                Intrinsics.checkNotNullExpressionValue(errorString, "getErrorString(...)");
                boolean z = iIsGooglePlayServicesAvailable == 0;
                FirebaseBridge.companion.getClass();
                AnalyticsEvents.analytics.setUserProperty(errorString, "GoogleServicesState");
                AnalyticsEvents.analytics.setUserProperty(Boolean.valueOf(z), "HasGoogleServices");
                // Only codes 1, 2, 3 and 9 lead to the link coroutine; code 0 and every other code
                // give NOT_HANDLED.
                return (z || !(iIsGooglePlayServicesAvailable == 1 || iIsGooglePlayServicesAvailable == 2 || iIsGooglePlayServicesAvailable == 3 || iIsGooglePlayServicesAvailable == 9)) ? resultCode : new DisplayingDataWithPendingResult(cont -> LinkLaunchCoroutineKt.launchLink(firebaseManager, activityRef, (Continuation) cont));
            default:
                PurchaseManager purchaseManager = (PurchaseManager) host;
                // Because of the short-circuit, shouldRun is only consulted when no purchase is
                // active. If it agrees, an ActionRunner of kind 9 is shown.
                if (!purchaseManager.hasActivePurchase() && ((CallLimiter) purchaseManager.retryPolicy.getValue()).shouldRun()) {
                    return new DisplayingData(new ActionRunner(purchaseManager, 9, activityRef));
                }
                return resultCode;
        }
    }
}
