/*
 * Resumes RemoteConfig.loadDetails after a suspension. The value it is resumed with is kept in
 * result, and loadDetails is called again with null for its four leading arguments and this
 * continuation last.
 */
package billing;

import app.lang.Results;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import paywall.PurchaseDetails;
import app.tasks2.RemoteConfig;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * invokeSuspend sets the sign bit on each resume and keeps the lower bits, so a label of 2
     * becomes -2147483646.
     */
    public int label;
    public final RemoteConfig owner;
    /**
     * productDetails, details, offerDetails and state are not written by this class; invokeSuspend
     * uses only owner, result and label.
     */
    public ProductDetails productDetails;
    public SubscriptionOfferDetails details;
    public androidx.appcompat.app.AppCompatActivity offerDetails;
    public PurchaseDetails state;

    public DetailsContinuation(RemoteConfig remoteConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object loadDetails = owner.loadDetails(null, null, null, null, this);
        // Suspension marker is returned unchanged; otherwise the result is boxed as a Result.
        return loadDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? loadDetails : Results.box(loadDetails);
    }
}
