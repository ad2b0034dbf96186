/*
 * Resumes MeasurementSource.collect. n stores the resumed value, sets the sign bit of label and
 * calls collect again with this continuation; it returns the suspension marker unchanged and wraps
 * any other value in a new k_2.
 */
package billing;

import Z7.k_2;
import app.measurement.MeasurementSource;
import app.coroutine.a_2;
import f8.c_2;

public final class FlowContinuation extends c_2 {
    public final MeasurementSource source;
    public Object result;
    public int label;

    public FlowContinuation(MeasurementSource source, c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // The low bits are kept, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object result2 = source.collect(this);
        return result2 == a_2.COROUTINE_SUSPENDED ? result2 : new k_2(result2);
    }
}
