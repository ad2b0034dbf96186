package location.reader;

/**
 * Requested accuracy of a location source. The order matters: the platform source maps ordinal
 * 0, 1, 2 to quality 100 (high accuracy), 102 (balanced) and 104 (low power).
 */
public enum LocationPriority {
    /**
     * Reordering these constants changes the quality each one maps to.
     */
    High,
    Medium,
    Low
}
