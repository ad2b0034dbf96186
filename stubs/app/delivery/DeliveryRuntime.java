// Stand-in for Firebase datatransport's runtime TransportRuntime, under the name this tree uses.
package app.delivery;

import app.scheduling.EventScheduler;

/** The clocks and the scheduler events go through. */
public final class DeliveryRuntime {
    public final DeliveryClock eventClock;
    public final DeliveryClock uptimeClock;
    public final EventScheduler scheduler;

    public DeliveryRuntime(DeliveryClock eventClock, DeliveryClock uptimeClock, EventScheduler scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
