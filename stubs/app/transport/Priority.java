// Stand-in for Firebase datatransport's com.google.android.datatransport.Priority, under the name this tree uses.
package app.transport;

/** How urgently an event should be delivered. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
