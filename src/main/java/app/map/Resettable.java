package app.map;

/**
 * Implemented by components that can return to their initial state.
 */
public interface Resettable {
    void reset();
}
