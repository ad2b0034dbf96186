/*
 * Resumes AppContextHolder.loadResult with a null first argument and itself, after saving the
 * result and setting the sign bit of label. A suspension marker is returned as is; any other
 * Serializable is wrapped in Z7.k_2.
 */
package app.dynamiclink;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppContextHolder owner;

    public ResultContinuation(AppContextHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.label |= Integer.MIN_VALUE;
        Serializable fResult = owner.loadResult(null, this);
        return fResult == CoroutineSingletons.COROUTINE_SUSPENDED ? fResult : new Z7.k_2(fResult);
    }
}
