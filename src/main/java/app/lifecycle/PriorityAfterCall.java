/*
 * PriorityProvider with a priority fixed at construction and value semantics, comparing and
 * hashing on the double's exact bits.
 */
package app.lifecycle;

public final class PriorityAfterCall implements PriorityProvider {
    public final double priority;

    public PriorityAfterCall(double priority) {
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
        if (!(obj instanceof PriorityAfterCall)) {
            return false;
        }
        PriorityAfterCall priorityAfterCall = (PriorityAfterCall) obj;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, so equals agrees
        // with the bit-based hash.
        return Double.compare(this.priority, priorityAfterCall.priority) == 0;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.priority);
        // XOR of the high and low halves of the bit pattern, the same result as Double.hashCode.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final String toString() {
        return "CallAfterMoreImportantActions(priority=" + this.priority + ")";
    }
}
