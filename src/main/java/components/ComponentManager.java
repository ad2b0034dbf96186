/*
 * Creates the application component once, through the supplier, and hands that same object to
 * every caller of either accessor.
 */
package components;

import component.GeneratedComponentManager;

import suppliers.ComponentSupplier;

/** Hilt's ApplicationComponentManager: builds the application's component (app.gpsdata.AppComponent) once, on first request. */
public final class ComponentManager implements GeneratedComponentManager, ServiceComponentProvider {
    private final ComponentSupplier supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the recheck inside the lock keeps concurrent first calls down to one supplier call.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.supplier.get();
                }
            }
        }
        return this.component;
    }

    @Override
    public Object getDependencyGraph() {
        return generatedComponent();
    }
}
