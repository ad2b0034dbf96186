/*
 * Continuation that resumes a suspended AdFormatLoader.load call: invokeSuspend stores the resume
 * value, flags the state and re-enters load with itself.
 */
package app.adreward;

import ads.AdFormatLoader;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnlockContinuation extends ContinuationImpl {

    public final AdFormatLoader controller;

    public int state;

    public Object result;

    public UnlockContinuation(AdFormatLoader controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended load.
        state |= Integer.MIN_VALUE;
        // Passing this continuation lets load pick up from its saved state. A COROUTINE_SUSPENDED
        // marker is returned as is; any other value is boxed by Results.box.
        Object obj = controller.load(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = obj;
        } else {
            result = app.lang.Results.box(obj);
        }

        return result;
    }

}
