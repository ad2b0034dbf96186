/*
 * Keeps the suspended state of AdManager.showPreloadedAd and re-enters it on resume by storing the
 * resumed value, flagging label and calling showPreloadedAd again with this object.
 */
package app.ads;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreloadDelayContinuation extends ContinuationImpl {
    public AdManager owner;
    public Object result;
    public int label;

    public final AdManager delegate;

    public PreloadDelayContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.delegate = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so the call works from this object's fields, not
        // from a fresh argument.
        Object outcome = delegate.showPreloadedAd(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return app.lang.Results.box(outcome);
    }
}
