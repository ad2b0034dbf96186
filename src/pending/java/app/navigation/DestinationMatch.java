/*
 * Ranks candidate destination matches so that a greater compareTo result means a better match. The
 * criteria apply in turn: a deep-link match beats one that is not, then greater depth wins, then
 * having arguments, then having more arguments, then being top-level, and finally the higher
 * matchPriority.
 */
package app.navigation;

import android.os.Bundle;

import app.runtime.NullChecks;

public final class DestinationMatch implements Comparable {

    public final NavDestination destination;
    public final Bundle args;
    public final boolean isDeepLink;
    public final int depth;
    public final boolean isTopLevel;
    public final int matchPriority;

    public DestinationMatch(NavDestination destination, Bundle bundle, boolean isDeepLink, int depth, boolean isTopLevel, int matchPriority) {
        NullChecks.requireParameter(destination, "destination");
        this.destination = destination;
        this.args = bundle;
        this.isDeepLink = isDeepLink;
        this.depth = depth;
        this.isTopLevel = isTopLevel;
        this.matchPriority = matchPriority;
    }

    /**
     * Each rule decides only when the two matches differ on it. For example, two deep links at
     * depth 2 with 3-entry bundles, both top-level, with priorities 5 and 2, return 3. The last
     * step returns a raw difference rather than only -1, 0 or 1.
     */
    public final int compareWith(DestinationMatch other) {
        NullChecks.requireParameter(other, "other");
        boolean otherDeepLink = other.isDeepLink;
        boolean thisDeepLink = this.isDeepLink;
        if (thisDeepLink && !otherDeepLink) {
            return 1;
        }
        if (!thisDeepLink && otherDeepLink) {
            return -1;
        }
        int depthDiff = this.depth - other.depth;
        if (depthDiff > 0) {
            return 1;
        }
        if (depthDiff >= 0) {
            Bundle other2 = other.args;
            Bundle bundle = this.args;
            if (bundle != null && other2 == null) {
                return 1;
            }
            if (bundle == null && other2 != null) {
                return -1;
            }
            if (bundle != null) {
                NullChecks.requireNonNull(other2);
                int size = bundle.size() - other2.size();
                if (size > 0) {
                    return 1;
                }
                if (size < 0) {
                    return -1;
                }
            }
            boolean otherTopLevel = other.isTopLevel;
            boolean thisTopLevel = this.isTopLevel;
            if (thisTopLevel && !otherTopLevel) {
                return 1;
            }
            // Reached when both matches share the same top-level flag; when only the other match
            // is top-level, this one ranks lower.
            if (thisTopLevel || !otherTopLevel) {
                return this.matchPriority - other.matchPriority;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareWith((DestinationMatch) obj);
    }
}
