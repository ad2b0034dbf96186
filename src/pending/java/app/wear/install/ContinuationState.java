package app.wear.install;

/**
 * Holds the suspend state of updateCurrentId across resumption.
 */
public final class ContinuationState extends f8.c_2 {
    public WearReminderStore helper;
    public Object result;
    public int label;
    public final WearReminderStore owner;

    public ContinuationState(WearReminderStore owner, f8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed value and re-enters updateCurrentId.
    @Override
    public final Object n(Object result) {
        this.result = result;
        // Sets the sign bit of label so updateCurrentId can tell it is resuming rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return WearReminderStore.updateCurrentId(this.owner, this);
    }
}
