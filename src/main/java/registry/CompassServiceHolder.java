package registry;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Holds one flow's producer, fixed at construction; CompassRegistry's changes are sent to it.
 */
public final class CompassServiceHolder {

    /**
     * Final, so a holder never switches producers. A new flow needs a new holder.
     */
    public final ProducerScope service;

    public CompassServiceHolder(final ProducerScope service) {
        this.service = service;
    }
}
