package sorting;

import java.util.Comparator;

import app.measurement.model.MeasurementMode;
import app.measurement.model.MeasurementRef;

/**
 * The saved list's sort orders over measurements, by kind: 15 name A to Z, 18 name Z to A,
 * 16 oldest first, 19 newest first, 17 smallest first, 20 largest first. Missing names and dates
 * come first in ascending order. Size is the area of an area and the length of a distance.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be MeasurementRef; anything else throws ClassCastException.
        MeasurementRef a = (MeasurementRef) first;
        MeasurementRef b = (MeasurementRef) second;
        switch (kind) {
            case 15:
                return compareNullable(a.getName(), b.getName());
            // The descending orders swap the arguments, so missing names and dates come last
            // there.
            case 18:
                return compareNullable(b.getName(), a.getName());
            case 16:
                return compareNullable(a.getCreateDate(), b.getCreateDate());
            case 19:
                return compareNullable(b.getCreateDate(), a.getCreateDate());
            case 17:
                // Double.compare gives a total order, NaN included, so the sort keeps a consistent
                // order.
                return Double.compare(size(a), size(b));
            case 20:
                return Double.compare(size(b), size(a));
            default:
                // An unknown kind fails on the first comparison instead of sorting silently.
                throw new AssertionError(kind);
        }
    }

    private static double size(MeasurementRef measurement) {
        return measurement.getMeasurementMode() == MeasurementMode.Area ? measurement.getArea() : measurement.getDistance();
    }

    private static int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Names compare without case, so "apple" and "Apple" are equal and keep their list order
        // in a stable sort.
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        return a.compareTo(b);
    }
}
