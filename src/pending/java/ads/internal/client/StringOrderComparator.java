/*
 * CreatorFactory uses this comparator to rank candidate strings.
 */
package ads.internal.client;

import app.errors3.ErrorRegistry;

import java.util.Comparator;
import java.util.List;

/**
 * Compares two strings by their position in {@link ErrorRegistry#sortOrder}.
 */
public final class StringOrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        String leftStr = (String) left;
        String rightStr = (String) right;
        List order = ErrorRegistry.sortOrder;
        // A string missing from the list has index -1 and ranks below every listed one; for
        // example, indices 2 and -1 give 3.
        return order.indexOf(leftStr) - order.indexOf(rightStr);
    }
}
