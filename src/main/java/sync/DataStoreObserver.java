package sync;

/**
 * Told when the purchases known to PurchaseManager change (registered in its listeners).
 */
public interface DataStoreObserver {
    /**
     * Carries no arguments, so an observer learns only that something changed.
     */
    void onChanged();
}
