package app.orientation;

/**
 * The screen key of a child screen: it has no navigation of its own, so nothing is logged and the
 * orientation is left to the parent screen.
 */
public final class ListConfigs implements ScreenKey {
    /**
     * The only instance. It has no state and no equals, so compare by identity.
     */
    public static final ListConfigs INSTANCE = new ListConfigs();

    private ListConfigs() {}
}
