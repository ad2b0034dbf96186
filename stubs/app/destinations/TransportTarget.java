// Stand-in for Firebase datatransport's CCT destination, under the name app.support.DataHolder2 uses.
package app.destinations;

/** Where a transport sends; DEFAULT is the only one named. */
public final class TransportTarget {
    public static final TransportTarget DEFAULT = new TransportTarget();
}
