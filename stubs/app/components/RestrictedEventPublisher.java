// Stand-in for Firebase's RestrictedComponentContainer.RestrictedPublisher, under the name this tree uses.
package app.components;

import app.events.EventPublisher;

/** The publisher handed to components in its restricted form. */
public final class RestrictedEventPublisher implements EventPublisher {
    /** The container's publisher that events go to. */
    public final EventPublisher delegate;

    public RestrictedEventPublisher(EventPublisher delegate) {
        this.delegate = delegate;
    }
}
