package location.reader;

/**
 * State of the location reader and of each location client: stopped, waiting for a first fix or
 * connection, delivering fixes, failed to start, or blocked by a missing permission.
 */
public enum ReaderState {
    /**
     * Order fixes the ordinals; a constant added mid-list shifts those after it.
     */
    Stopped,
    Connecting,
    Running,
    FailedToStart,
    NoPermission,
    NoBackgroundPermission
}
