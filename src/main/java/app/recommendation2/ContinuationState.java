/*
 * Saved state for suspending RateCounterStore.readRateCounter. invokeSuspend stores the resumed
 * value, sets the sign bit of label, and calls readRateCounter again with this object so it can
 * pick up where it stopped.
 */
package app.recommendation2;

import app.ads.AdRequestManager;

import androidx.appcompat.app.AppCompatActivity;
import app.coroutines.BaseContinuation;

public final class ContinuationState extends BaseContinuation {
    public AdRequestManager lastResult;
    public AppCompatActivity callback;
    public Object result;
    public int label;
    public final RateCounterStore owner;
    public ContinuationState(RateCounterStore owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return RateCounterStore.readRateCounter(this.owner, null, this);
    }
}
