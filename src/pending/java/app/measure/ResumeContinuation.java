package app.measure;

import app.coroutines.BaseContinuation;

/**
 * Continuation for observeOrientation that holds the pending result and the resume state.
 */
public final class ResumeContinuation extends BaseContinuation {
    public OrientationSensor sensor;
    public Object result;
    public int label;
    public final OrientationSensor instance;

    public ResumeContinuation(OrientationSensor orientationSensor, BaseContinuation continuation) {
        super(continuation);
        this.instance = orientationSensor;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so observeOrientation continues from the stored
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object value = this.instance.observeOrientation(0L, this);
        // A suspension marker is passed back unwrapped. Any other result is wrapped.
        if (value == e8.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Z7.k_2(value);
    }
}
