package ads2;

/** The ad network the ads library mediates to; this app is built for AdMob. */
public enum DragContext {
    /**
     * Ordinals follow declaration order; reordering changes each constant's ordinal.
     */
    Admob,
    Meta
}
