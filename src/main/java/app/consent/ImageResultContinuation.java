/*
 * Suspension frame for ConsentManager.requestWithRetry. On resumption it records the incoming
 * value, flags the label and calls requestWithRetry again with this frame. A result that is not
 * COROUTINE_SUSPENDED is wrapped by Results.box before it is returned.
 */
package app.consent;

public final class ImageResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * result and value are never written here; only input and label change before requestWithRetry
     * is re-entered.
     */
    public Object result;
    public final ConsentManager repository;
    public Object value;
    public Object input;
    public int label;

    public ImageResultContinuation(ConsentManager consentManager, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        Object obj = this.repository.requestWithRetry(null, this);
        return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.lang.Results.box(obj);
    }
}
