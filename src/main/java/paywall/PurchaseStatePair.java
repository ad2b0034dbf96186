/*
 * Pairs an annual and a monthly subscription state as one value, compared and hashed by both
 * members.
 */
package paywall;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatePair {

    public final PurchaseState annual;
    public final PurchaseState monthly;

    public PurchaseStatePair(PurchaseState annual, PurchaseState monthly) {
        // Neither member is checked for null here.
        this.annual = annual;
        this.monthly = monthly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseStatePair)) {
            return false;
        }
        PurchaseStatePair other = (PurchaseStatePair) obj;
        if (!Intrinsics.areEqual(this.annual, other.annual)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthly, other.monthly)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Annual times 31 plus monthly, so swapping the two members generally changes the hash;
        // for example, hashes 1 and 2 give 33 as stored but 63 when swapped.
        return this.monthly.hashCode() + (this.annual.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MSubscriptionBundle(annual=" + this.annual + ", monthly=" + this.monthly + ")";
    }
}
