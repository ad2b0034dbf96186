/*
 * Marker value pairing a description with a list made from one view id. Equality and hashing use
 * both fields.
 */
package app.highlight;

import java.util.List;

import maps.internal.listeners.LocationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewIdMarker implements MarkerData {
    public final String description;
    public final List viewIds;

    public ViewIdMarker(String str, int i) {
        // The single id is passed through LocationUtils.listOf, and the resulting list is what
        // equals and hashCode compare.
        List list = LocationUtils.listOf(i);
        this.description = str;
        this.viewIds = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewIdMarker)) {
            return false;
        }
        ViewIdMarker viewIdMarker = (ViewIdMarker) obj;
        if (!Intrinsics.areEqual(this.description, viewIdMarker.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewIds, viewIdMarker.viewIds)) {
            return false;
        }
        return true;
    }

    /**
     * A null description hashes as zero, consistent with equals accepting null.
     */
    public final int hashCode() {
        // Computed as d*31 + viewIds.hashCode(), with a null description counted as 0.
        return this.viewIds.hashCode() + ((this.description == null ? 0 : this.description.hashCode()) * 31);
    }

    public final String toString() {
        return "MViewId(description=" + this.description + ", viewIds=" + this.viewIds + ")";
    }
}
