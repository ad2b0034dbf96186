package app.locationproblems;

/** State of one problem row; the order picks the row's icon and colour. */
public enum FixStatus {
    /**
     * Reordering these constants changes which icon and colour each state gets.
     */
    Good,
    Skipped,
    Fixing,
    Bad
}
