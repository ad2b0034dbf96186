// Stand-in for Hilt's ServiceComponentManager (dagger.hilt.android.internal.managers): the app's Hilt graph is written out by hand, and a service's component is the application's graph.
package dagger.hilt.android.internal.managers;

import android.app.Service;

import components.ServiceComponentProvider;

public final class ServiceComponentManager {
    private final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        // Throws ClassCastException unless the application implements ServiceComponentProvider.
        return ((ServiceComponentProvider) service.getApplication()).getDependencyGraph();
    }
}
