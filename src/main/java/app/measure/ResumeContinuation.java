/*
 * Continuation that, when resumed, records the resumed value and calls
 * OrientationSensor.observeOrientation again with itself. It passes a suspension straight back and
 * boxes any finished result.
 */
package app.measure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public OrientationSensor sensor;
    public Object result;
    public int label;
    public final OrientationSensor instance;

    public ResumeContinuation(OrientationSensor orientationSensor, ContinuationImpl continuation) {
        super(continuation);
        this.instance = orientationSensor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, leaving the lower bits as they were, before the call is
        // made again.
        this.label |= Integer.MIN_VALUE;
        Object value = this.instance.observeOrientation(0L, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return app.lang.Results.box(value);
    }
}
