package app.consent;

import compat.LocationCompatHelper;

public final class ImageFetchContinuation extends f8.c_2 {
    public Object input;
    public int label;

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Resumes fetchImage on this frame. A non-suspended result is wrapped in Z7.k_2 before
        // returning.
        Object obj = LocationCompatHelper.fetchImage(null, this);
        return obj == e8.a_2.COROUTINE_SUSPENDED ? obj : new Z7.k_2(obj);
    }

    public ImageFetchContinuation(d8.d_2 continuation) {
        super(continuation);
    }
}
