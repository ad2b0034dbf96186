// Stand-in for an SDK event callback interface, under the name this tree uses.
package events;

/** Told of an event with its delay and timestamp. */
public interface EventHandler {
    void onEvent(long delayMillis, String timestamp);
}
