/*
 * Wraps one coroutine ProducerScope in a final field for passing around.
 */
package app.queue;

import kotlinx.coroutines.channels.ProducerScope;

public final class MeterServiceHolder {

    public final ProducerScope service;

    public MeterServiceHolder(final ProducerScope service) {
        this.service = service;
    }

}
