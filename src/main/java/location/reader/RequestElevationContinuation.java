/*
 * Suspension frame for LocationReaderManager.requestElevation. On resumption it stores the
 * incoming value, flags the label and re-enters requestElevation with null, false and this frame.
 * A result that is not COROUTINE_SUSPENDED is wrapped by Results.box before it is returned.
 */
package location.reader;

public final class RequestElevationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final LocationReaderManager repository;

    public RequestElevationContinuation(LocationReaderManager locationReaderManager, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = locationReaderManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        Object obj = this.repository.requestElevation(null, false, this);
        return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.lang.Results.box(obj);
    }
}
