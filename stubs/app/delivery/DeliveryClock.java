// Stand-in for Firebase datatransport's runtime time.Clock, under the name this tree uses.
package app.delivery;

/** A clock in milliseconds. */
public interface DeliveryClock {
    long getTime();
}
