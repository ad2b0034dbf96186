/*
 * Orders watch-face drawn components ascending by the int their b() method returns, taking the
 * difference of the two values.
 */
package app.watchface;

import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

import java.util.Comparator;

public final class DrawnComponentComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((WatchFaceDecomposition.DrawnComponent) obj).b() - ((WatchFaceDecomposition.DrawnComponent) obj2).b();
    }
}
