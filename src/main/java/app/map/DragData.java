/*
 * Records a point being dragged on the map: its index and the polylines before and after it,
 * either of which may be null. Equality and hashing are field by field, so two instances with the
 * same index and equal polylines count as equal.
 */
package app.map;

import com.google.android.gms.maps.model.Polyline;

public final class DragData {
    public final int indexOfPoint;
    public final Polyline polylineStart;
    public final Polyline polylineEnd;

    public DragData(int indexOfPoint, Polyline polylineStart, Polyline polylineEnd) {
        this.indexOfPoint = indexOfPoint;
        this.polylineStart = polylineStart;
        this.polylineEnd = polylineEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DragData)) {
            return false;
        }
        DragData dragData = (DragData) obj;
        // Index first, then each polyline, where null equals only null and otherwise
        // Polyline.equals decides.
        if (this.indexOfPoint != dragData.indexOfPoint) {
            return false;
        }
        Polyline start = this.polylineStart;
        Polyline otherStart = dragData.polylineStart;
        if (start == null) {
            if (otherStart != null) {
                return false;
            }
        } else if (!start.equals(otherStart)) {
            return false;
        }
        Polyline end = this.polylineEnd;
        Polyline otherEnd = dragData.polylineEnd;
        return end == null ? otherEnd == null : end.equals(otherEnd);
    }

    /**
     * Combines the fields as ((index * 31) + startHash) * 31 + endHash, with 0 for a null line;
     * index 2 with both lines null gives (62 + 0) * 31 + 0 = 1922.
     */
    @Override
    public final int hashCode() {
        int i = this.indexOfPoint * 31;
        Polyline start = this.polylineStart;
        int result = (i + (start == null ? 0 : start.hashCode())) * 31;
        Polyline end = this.polylineEnd;
        return result + (end != null ? end.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DragData(indexOfPoint=" + this.indexOfPoint + ", polylineStart=" + this.polylineStart + ", polylineEnd=" + this.polylineEnd + ")";
    }

    /** The route editor's names: the dragged point's index and the segments into and out of it. */
    public final int getIndex() {
        return indexOfPoint;
    }

    public final Polyline getPreviousLine() {
        return polylineStart;
    }

    public final Polyline getNextLine() {
        return polylineEnd;
    }
}
