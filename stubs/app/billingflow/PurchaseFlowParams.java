// Stand-in for Play Billing's BillingFlowParams (its internal fields), as app.support.DataHolder2 names it.
package app.billingflow;

import app.billingparams.UpdateParams;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.ArrayList;

/** The parameters of one purchase flow. */
public final class PurchaseFlowParams {
    public boolean firstProductFlag;
    public UpdateParams updateParams;
    public ArrayList extras;
    public B_2 products;
}
