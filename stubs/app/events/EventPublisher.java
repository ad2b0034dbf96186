// Stand-in for Firebase's com.google.firebase.events.Publisher, under the name this tree uses.
package app.events;

/** Publishes component events. */
public interface EventPublisher {
}
