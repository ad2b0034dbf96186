/*
 * Keeps the suspended state of FullScreenAdHolder.showAd across suspension and re-enters it on
 * resume: invokeSuspend records the resumed value, sets the sign bit of label and calls showAd
 * again with a null first argument and this object.
 */
package app.ads;

import ads.FullScreenAdHolder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

public final class SessionContinuation extends ContinuationImpl {
    public FullScreenAdHolder owner;
    public Object result;
    public int label;
    /**
     * A mutable boolean cell, so code that holds the same reference can change the value while the
     * call is suspended.
     */
    public Ref.BooleanRef session;
    public FullScreenAdHolder other;

    public final FullScreenAdHolder delegate;

    public SessionContinuation(FullScreenAdHolder fullScreenAdHolder, ContinuationImpl completion) {
        super(completion);
        this.delegate = fullScreenAdHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object outcome = delegate.showAd(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        // A suspension marker is returned unchanged so the caller suspends too; any other outcome
        // goes through Results.box.
        return app.lang.Results.box(outcome);
    }
}
