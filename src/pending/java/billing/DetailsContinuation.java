package billing;

import Z7.k_2;
import app.core2.ProductRecord;
import app.core2.ProductSpec;
import app.purchase.PurchaseDetails;
import app.tasks2.RemoteConfig;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for loadDetails, saving product record, spec, offer details and purchase
 * state across suspensions.
 */
public final class DetailsContinuation extends c_2 {
    public Object result;
    public int label;
    public final RemoteConfig owner;
    public ProductRecord productDetails;
    public ProductSpec details;
    public o.j_2 offerDetails;
    public PurchaseDetails state;

    public DetailsContinuation(RemoteConfig remoteConfig, c_2 continuationImpl) {
        owner = remoteConfig;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // Sign bit marks a resume, which is why loadDetails can be called with null arguments
        // below.
        label |= Integer.MIN_VALUE;
        Object loadDetails = owner.loadDetails(null, null, null, null, this);
        // Suspension marker is returned unchanged; otherwise the result is wrapped in k_2.
        return loadDetails == a_2.COROUTINE_SUSPENDED ? loadDetails : new k_2(loadDetails);
    }
}
