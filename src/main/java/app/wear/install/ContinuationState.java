/*
 * Continuation frame for WearReminderStore.updateCurrentId. It keeps the suspended call's label,
 * helper and resumed result so the method can continue from its saved step.
 */
package app.wear.install;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearReminderStore helper;
    public Object result;
    public int label;
    public final WearReminderStore owner;

    public ContinuationState(WearReminderStore owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed value and re-enters updateCurrentId.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin state-machine convention for a resumed frame.
        // OR-ing it in keeps the step number held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateCurrentId(this);
    }
}
