/*
 * Continuation state for FusedLocationTracker.fetchLocation. On resume it records the result, sets
 * the top bit of label and calls fetchLocation again with itself.
 */
package app.connectivity;

import app.coroutines.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FusedLocationTracker fetcher;

    public FetchContinuation(FusedLocationTracker fetcher, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.fetcher = fetcher;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of fetchLocation is handed back unchanged to whatever resumed this
        // continuation.
        return this.fetcher.fetchLocation(this);
    }
}
