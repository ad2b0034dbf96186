/*
 * Holds a coroutine ProducerScope in its result field, fixed at construction.
 */
package app.measure;

import kotlinx.coroutines.channels.ProducerScope;

public final class ResultHolder {
    public final ProducerScope result;

    public ResultHolder(ProducerScope changeSource) {
        this.result = changeSource;
    }
}
