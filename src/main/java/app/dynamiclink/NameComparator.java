/*
 * Orders Pair objects by their first component, a String, using AppUtils.compareNullable for the
 * comparison.
 */
package app.dynamiclink;

import java.util.Comparator;

import app.billing.AppUtils;
import kotlin.Pair;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AppUtils.compareNullable((String) ((Pair) obj).getFirst(), (String) ((Pair) obj2).getFirst());
    }
}
