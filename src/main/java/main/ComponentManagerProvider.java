package main;

import components.ServiceComponentProvider;

/** An activity that builds its component through a component manager; its graph is that component. */
public interface ComponentManagerProvider extends ServiceComponentProvider {
    Object getComponentManager();

    @Override
    default Object getDependencyGraph() {
        // Implementers supply only the component manager; the graph is that same object.
        return getComponentManager();
    }
}
