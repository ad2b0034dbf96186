/*
 * Pairs a coroutine channel ProducerScope with a LifecycleManager so both can be passed around as
 * one value.
 */
package app.lifecycle;

import kotlinx.coroutines.channels.ProducerScope;

public final class AppStartDeps {
    public final LifecycleManager manager;
    public final ProducerScope scope;

    public AppStartDeps(ProducerScope scope, LifecycleManager lifecycleManager) {
        this.scope = scope;
        this.manager = lifecycleManager;
    }
}
