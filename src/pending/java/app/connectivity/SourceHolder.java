package app.connectivity;

/**
 * Only carries a FusedLocationTracker reference and has no behaviour of its own.
 */
public final class SourceHolder {
    public final FusedLocationTracker fetcher;

    public SourceHolder(FusedLocationTracker fetcher) {
        this.fetcher = fetcher;
    }
}
