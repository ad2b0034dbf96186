/*
 * Suspension frame for LocationReaderManager.runWhenStarted. The resumed value goes into value
 * rather than input. Whatever runWhenStarted returns, COROUTINE_SUSPENDED included, is passed back
 * unwrapped.
 */
package location.reader;

public final class RunWhenStartedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The Function1 slot is never written here; only value and label change before re-entry.
     */
    public kotlin.jvm.functions.Function1 result;
    public Object value;
    public int label;
    public final LocationReaderManager repository;

    public RunWhenStartedContinuation(LocationReaderManager locationReaderManager, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = locationReaderManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        return this.repository.runWhenStarted(null, this);
    }
}
