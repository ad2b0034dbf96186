package lanretor;

import com.android.billingclient.api.BillingResult;

/**
 * Mutable code and value pair (Play Billing's BillingResult builder); toProto copies both into a new BillingResult.
 */
public final class ConfigEntry {
    public int code;
    public String value;

    public ConfigEntry() {
    }

    public ConfigEntry(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Each call builds a fresh BillingResult holding the current code and value.
     */
    public BillingResult toProto() {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(value).build();
    }
}
