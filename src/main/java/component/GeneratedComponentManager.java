package component;

/** A holder of a (hand-expanded) dependency graph component, built on first request (Hilt's GeneratedComponentManager). */
public interface GeneratedComponentManager {
    /**
     * Returns Object; callers cast it to the component type they expect.
     */
    Object generatedComponent();
}
