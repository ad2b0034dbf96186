// Stand-in for Firebase datatransport's runtime TransportContext, under the name this tree uses.
package app.delivery;

import app.transport.Priority;

/** The backend an event goes to, with the event's priority. */
public final class DeliveryContext {
    public final String backendName;
    public final Priority priority;

    public DeliveryContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(Priority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
