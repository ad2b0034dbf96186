package app.consent;

public final class ImageResultContinuation extends f8.c_2 {
    public Object result;
    public final ConsentManager repository;
    public Object value;
    public Object input;
    public int label;

    public ImageResultContinuation(ConsentManager consentManager, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository = consentManager;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Re-enters requestWithRetry on this frame. Non-suspended results are wrapped in Z7.k_2,
        // and suspension passes through.
        Object obj = this.repository.requestWithRetry(null, this);
        return obj == e8.a_2.COROUTINE_SUSPENDED ? obj : new Z7.k_2(obj);
    }
}
