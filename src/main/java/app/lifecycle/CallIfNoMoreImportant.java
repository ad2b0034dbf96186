/*
 * PriorityProvider that returns a priority fixed at construction and acts as a value type,
 * compared and hashed on the exact bits of that double.
 */
package app.lifecycle;

public final class CallIfNoMoreImportant implements PriorityProvider {
    public final double priority;

    public CallIfNoMoreImportant(double priority) {
        this.priority = priority;
    }

    @Override // app.lifecycle.PriorityProvider
    public final double getPriority() {
        return this.priority;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallIfNoMoreImportant)) {
            return false;
        }
        CallIfNoMoreImportant callIfNoMoreImportant = (CallIfNoMoreImportant) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the bit-based hashCode.
        return Double.compare(this.priority, callIfNoMoreImportant.priority) == 0;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.priority);
        // Folds the 64-bit pattern into 32 bits with XOR, the same scheme Double.hashCode uses.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final String toString() {
        return "CallIfNoMoreImportantActions(priority=" + this.priority + ")";
    }
}
