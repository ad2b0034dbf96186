package billinginit;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * The billing library's entry, set once by App.onCreate: builds the arguments the billing screen
 * reads.
 */
public final class BillingLib {
    public static BillingLib instance;
    /** The value App.onCreate sets the library up with. */
    public final int config;

    public BillingLib(int config) {
        this.config = config;
    }

    /** Arguments for the billing screen: the source name it logs the purchase under. */
    public final Bundle purchaseArgs(String sourceName) {
        // The key must match what the billing screen reads; a null name is stored as a null value.
        return BundleKt.bundleOf(new Pair("sourceName", sourceName));
    }
}
