package app.consent;

public final class ImageRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConsentManager repository;
    public androidx.appcompat.app.AppCompatActivity job;
    public Object input;
    public int label;
    public final ConsentManager repository2;

    public ImageRepositoryContinuation(ConsentManager repository, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Unlike most frames, onAppStart's result is returned as is, with no wrapping of
        // non-suspended values.
        return this.repository2.onAppStart(null, this);
    }
}
