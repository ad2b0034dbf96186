package app.util.pool;

import java.util.Comparator;

import app.lifecycle.PriorityProvider;
import kotlin.Pair;

/**
 * R8-merged comparator chosen by kind. Kind 5 orders app-start entries, pairs of (listener,
 * PriorityProvider), by descending priority, so a priority of 1.0 comes before 0.5.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            // Entries must be Pairs whose second value is a PriorityProvider, else
            // ClassCastException. Double.compare ranks NaN highest, so NaN priorities come first.
            case 5:
                // Arguments are swapped to sort in descending order.
                return Double.compare(((PriorityProvider) ((Pair) second).getSecond()).getPriority(), ((PriorityProvider) ((Pair) first).getSecond()).getPriority());
            default:
                // Only kind 5 compares, and any other kind throws on its first comparison.
                throw new IllegalStateException("No comparator of kind " + this.kind);
        }
    }
}
