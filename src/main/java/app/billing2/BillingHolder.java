/*
 * Lazily builds the shared analytics object through ProviderFactory kind 0 and returns it cast to
 * FirebaseBridge.
 */
package app.billing2;

import app.billing.AppUtils;
import app.dynamiclink.FirebaseBridge;

import kotlin.Lazy;

public abstract class BillingHolder {
    public static final Lazy lazyBilling = AppUtils.createUnsafeLazy(new ProviderFactory(0));

    public static FirebaseBridge getBilling() {
        return (FirebaseBridge) lazyBilling.getValue();
    }
}
