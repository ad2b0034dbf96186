/*
 * Keeps the suspended state of AdManager.loadAd and re-enters it on resume: invokeSuspend stores
 * the resumed value, flags label, then calls loadAd again with this object.
 */
package app.ads;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdContinuation extends ContinuationImpl {
    public AdManager owner;
    public Object result;
    public int label;

    public final AdManager delegate;

    public LoadAdContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.delegate = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label and keeps its low bits, before this object goes back into
        // loadAd.
        label |= Integer.MIN_VALUE;

        Object outcome = delegate.loadAd(this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return app.lang.Results.box(outcome);
    }
}
