package app.consent;

public final class ImageStateContinuation extends f8.c_2 {
    public ConsentManager repository;
    public o.j_2 job;
    public Object input;
    public int label;
    public final ConsentManager repository2;

    public ImageStateContinuation(ConsentManager consentManager, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository2 = consentManager;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Returns startConsentJob's result unwrapped, whether or not it is the suspension marker.
        return this.repository2.startConsentJob(null, this);
    }
}
