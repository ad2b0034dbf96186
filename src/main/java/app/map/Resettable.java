package app.map;

/**
 * Implemented by components that can return to their initial state.
 */
public interface Resettable {
    void reset();

    /** The route editor's call after its measurement changed: the screen shows it again. */
    default void clear() {
        reset();
    }

    /** The route editor's call once its map is set up: the screen shows it again. */
    default void onReady() {
        reset();
    }
}
