// Stand-in for Firebase datatransport's runtime EventInternal.Builder, under the name this tree uses.
package app.delivery;

import java.util.HashMap;

/** Collects the parts of a DeliveryEvent. */
public final class EventBuilder {
    public HashMap metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedData payload;
    public Integer code;

    public DeliveryEvent build() {
        // Unset times pass here as 0; the library's builder refuses missing eventMillis or
        // uptimeMillis.
        if (transportName == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new DeliveryEvent(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
