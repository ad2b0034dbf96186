// Stand-in for the billing-ktx purchases listener that the R8-merged app/util/AppHelpersKt builds: it completes the
// awaited deferred with the answer.
package billing;

import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.CompletableDeferred;

public class PurchasesCallback {
    public CompletableDeferred deferred;

    public void onResult(BillingResponse response, List purchases) {
        deferred.complete(new Pair(response, purchases));
    }
}
