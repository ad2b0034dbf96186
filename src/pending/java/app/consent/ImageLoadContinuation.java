package app.consent;

import compat.LocationCompatHelper;

/**
 * Resumption frame for LocationCompatHelper.loadImage. It also carries a job field alongside the
 * input and the label.
 */
public final class ImageLoadContinuation extends f8.c_2 {
    public o.j_2 job;
    public Object input;
    public int label;

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        Object obj = LocationCompatHelper.loadImage(null, this);
        // The suspension marker passes through unchanged. Any other result is wrapped in Z7.k_2.
        return obj == e8.a_2.COROUTINE_SUSPENDED ? obj : new Z7.k_2(obj);
    }

    public ImageLoadContinuation(d8.d_2 continuation) {
        super(continuation);
    }
}
