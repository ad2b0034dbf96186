// Stand-in for Firebase datatransport's com.google.android.datatransport.Event, under the name this tree uses.
package app.transport;

/** A payload to send, with its priority. */
public final class TransportEvent {
    public final Object payload;
    public final Priority priority;

    public TransportEvent(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
