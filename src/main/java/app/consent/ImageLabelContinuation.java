/*
 * Suspension frame for ConsentManager.awaitRequest. Each resumption stores the incoming value,
 * flags the label as resumed and re-enters awaitRequest with this frame. awaitRequest can then
 * read its saved progress from the frame instead of starting over.
 */
package app.consent;

public final class ImageLabelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final ConsentManager repository;

    public ImageLabelContinuation(ConsentManager consentManager, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value must be on the frame before re-entry, because awaitRequest receives
        // only this frame to continue from.
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        Object obj = this.repository.awaitRequest(null, this);
        // COROUTINE_SUSPENDED passes through untouched so the caller suspends too; any other
        // result is wrapped by Results.box.
        return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.lang.Results.box(obj);
    }
}
