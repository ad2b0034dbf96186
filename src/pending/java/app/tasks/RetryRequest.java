/*
 * Immutable bundle of a ListenerConfig, an int request code and an ApiHandle callback, all fixed
 * at construction.
 */
package app.tasks;

import api.ApiHandle;

public final class RetryRequest {
    public final ListenerConfig config;
    public final int requestCode;
    public final ApiHandle callback;

    public RetryRequest(ListenerConfig config, int requestCode, ApiHandle callback) {
        this.config = config;
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
