package app.consent;

public final class ImageRepositoryContinuation extends f8.c_2 {
    public ConsentManager repository;
    public o.j_2 job;
    public Object input;
    public int label;
    public final ConsentManager repository2;

    public ImageRepositoryContinuation(ConsentManager repository, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository2 = repository;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Unlike most frames, loadConsent's result is returned as is, with no wrapping of
        // non-suspended values.
        return this.repository2.loadConsent(null, this);
    }
}
