/*
 * Keeps the suspended state of the static call x1.a_2.j0 for one store and re-enters it on resume;
 * a completed outcome is wrapped in a new Z7.k_2 before it is returned.
 */
package app.ads;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public x1.a_2 owner;
    public Object result;
    public int label;

    public final x1.a_2 delegate;

    public ValueContinuation(x1.a_2 store, ContinuationImpl completion) {
        super(completion);
        this.delegate = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label and keeps its low bits before this object goes back into j0.
        label |= Integer.MIN_VALUE;
        Object outcome = x1.a_2.j0(delegate, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new Z7.k_2(outcome);
    }
}
