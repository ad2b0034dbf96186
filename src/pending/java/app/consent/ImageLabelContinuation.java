package app.consent;

public final class ImageLabelContinuation extends f8.c_2 {
    public Object input;
    public int label;
    public final ConsentManager repository;

    public ImageLabelContinuation(ConsentManager consentManager, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository = consentManager;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Re-enters awaitRequest on this frame. Non-suspended results are wrapped in Z7.k_2 before
        // returning.
        Object obj = this.repository.awaitRequest(null, this);
        return obj == e8.a_2.COROUTINE_SUSPENDED ? obj : new Z7.k_2(obj);
    }
}
