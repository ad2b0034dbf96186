package app.lifecycle;

import z8.r_2;

/**
 * Holds the scope and manager used to run app start work.
 */
public final class AppStartDeps {
    public final LifecycleManager manager;
    public final r_2 scope;

    public AppStartDeps(r_2 scope, LifecycleManager lifecycleManager) {
        this.scope = scope;
        this.manager = lifecycleManager;
    }
}
