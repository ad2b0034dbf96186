package app.queue;

import app.flow.ChangeSource;

/**
 * Holds one ChangeSource, fixed at construction.
 */
public final class MeterServiceHolder {

    public final ChangeSource service;

    public MeterServiceHolder(final ChangeSource service) {
        this.service = service;
    }

}
