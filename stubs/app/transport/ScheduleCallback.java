// Stand-in for Firebase datatransport's TransportScheduleCallback, under the name this tree uses.
package app.transport;

/** Told whether an event was scheduled; null means it was. */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
