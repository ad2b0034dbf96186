/*
 * Suspension frame for ConsentManager.startConsentJob. On resumption it stores the incoming value,
 * flags the label and calls startConsentJob again with this frame. The repository and job fields
 * are not written here.
 */
package app.consent;

public final class ImageStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConsentManager repository;
    public androidx.appcompat.app.AppCompatActivity job;
    public Object input;
    public int label;
    public final ConsentManager repository2;

    public ImageStateContinuation(ConsentManager consentManager, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository2 = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // The result, COROUTINE_SUSPENDED included, is returned directly, without the Results.box
        // wrapping used by the awaitRequest and requestWithRetry frames.
        return this.repository2.startConsentJob(null, this);
    }
}
