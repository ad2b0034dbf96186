// Stand-in for Firebase datatransport's DefaultScheduler schedule task, under the name this tree uses.
package app.scheduling;

import app.delivery.DeliveryContext;
import app.delivery.DeliveryEvent;
import app.transport.ScheduleCallback;

/** Schedules one event. No transport backend exists here, so the callback is told it failed. */
public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final DeliveryContext context;
    public final ScheduleCallback callback;
    public final DeliveryEvent event;
    public final int kind;

    public ScheduleTask(EventScheduler scheduler, DeliveryContext context, ScheduleCallback callback, DeliveryEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Fails every event, whatever backend is named.
        callback.onSchedule(new IllegalArgumentException("Transport backend '" + context.backendName + "' is not registered"));
    }
}
