/*
 * Continuation that stores the resumed result, sets the sign bit of state, then waits through
 * kotlinx delay with zero milliseconds, which returns at once. A suspension marker is passed back
 * unchanged, and any other value goes through Results.box.
 */
package app.dynamiclink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.DelayKt;

// Saves state and re-invokes the owner's suspending operation.
public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.state |= Integer.MIN_VALUE;
        Object delayResult = DelayKt.delay(0L, this);
        return delayResult == CoroutineSingletons.COROUTINE_SUSPENDED ? delayResult : app.lang.Results.box(delayResult);
    }
}
