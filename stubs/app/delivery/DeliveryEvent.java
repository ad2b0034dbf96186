// Stand-in for Firebase datatransport's runtime EventInternal, under the name this tree uses.
package app.delivery;

import java.util.Map;

/** An event stamped and ready to schedule. */
public final class DeliveryEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedData payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    public DeliveryEvent(String transportName, Integer code, EncodedData payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
