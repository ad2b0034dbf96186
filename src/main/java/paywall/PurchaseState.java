/*
 * Records a subscription's price, monthly price, currency, status, free-trial days and the billing
 * details it came from. The source must be non-null, while the other fields are stored unchecked.
 * Equality and hashing cover every field.
 */
package paywall;

import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseState {
    public final double price;
    public final double priceMonthly;
    public final Currency currency;
    public final PurchaseStatus state;
    public final int numberOfFreeTrialDays;
    public final PurchaseDetails source;

    public PurchaseState(double price, double priceMonthly, Currency currency, PurchaseStatus state, int numberOfFreeTrialDays, PurchaseDetails source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.price = price;
        this.priceMonthly = priceMonthly;
        this.currency = currency;
        this.state = state;
        this.numberOfFreeTrialDays = numberOfFreeTrialDays;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseState)) {
            return false;
        }
        PurchaseState other = (PurchaseState) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashing below.
        if (Double.compare(this.price, other.price) != 0) {
            return false;
        }
        if (Double.compare(this.priceMonthly, other.priceMonthly) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, other.currency)) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        if (this.numberOfFreeTrialDays != other.numberOfFreeTrialDays) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.price);
        long doubleToLongBits2 = Double.doubleToLongBits(this.priceMonthly);
        // Each price is folded to an int by XOR of its high and low 32 bits, the same as
        // Double.hashCode; for example, 0.0 has bits 0 and folds to 0. The parts then chain in
        // field order, multiplying by 31 and adding, with int overflow wrapping silently, and the
        // source hash is added last.
        return this.source.hashCode() + ((((this.state.hashCode() + ((this.currency.hashCode() + ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31)) * 31)) * 31) + this.numberOfFreeTrialDays) * 31;
    }

    @Override
    public final String toString() {
        return "MSubscription(price=" + this.price + ", priceMonthly=" + this.priceMonthly + ", currency=" + this.currency + ", state=" + this.state + ", numberOfFreeTrialDays=" + this.numberOfFreeTrialDays + ", source=" + this.source + ")";
    }
}
