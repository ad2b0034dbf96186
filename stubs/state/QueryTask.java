// Stand-in for Play Billing's purchases query task as the R8-merged app/util/AppHelpersKt names it: it answers
// with no purchases.
package state;

import billing.BillingConnection;
import billing.BillingResponse;
import billing.PurchasesCallback;

import java.util.Collections;
import java.util.concurrent.Callable;

public class QueryTask implements Callable {
    public final BillingConnection client;
    public final String productType;
    public final PurchasesCallback callback;

    public QueryTask(BillingConnection client, String productType, PurchasesCallback callback) {
        this.client = client;
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public Object call() {
        // Always code 0, no purchases; client ignored.
        callback.onResult(new BillingResponse(0), Collections.emptyList());
        return null;
    }
}
