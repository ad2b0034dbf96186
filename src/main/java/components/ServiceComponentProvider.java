package components;

/** Holds a dependency graph: the application's singleton component, or an activity's or service's component. */
public interface ServiceComponentProvider {
    /**
     * Returns Object; callers cast it to the component they need.
     */
    Object getDependencyGraph();
}
