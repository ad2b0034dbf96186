/*
 * Keeps the suspended state of AdManager.showAd, including the activity and the ObjectRef cell it
 * works with, and re-enters showAd on resume after recording the resumed value and setting the
 * sign bit of label.
 */
package app.ads;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AppCompatActivity;

public final class ShowAdContinuation extends ContinuationImpl {
    public AdManager owner;
    public Object result;
    public int label;
    /**
     * A mutable object cell that stays shared while showAd is suspended.
     */
    public Ref.ObjectRef scope;
    public AppCompatActivity activity;
    public Object value;
    public AdManager manager;

    public final AdManager delegate;

    public ShowAdContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.delegate = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, so showAd takes its inputs from the fields
        // saved on this object.
        Object outcome = delegate.showAd(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return app.lang.Results.box(outcome);
    }
}
