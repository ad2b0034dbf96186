package app.ui.actions;

/** Something with a readiness state; 2 means ready. */
public interface StateSource {
    /**
     * Any value other than 2 counts as not ready.
     */
    int getState();
}
