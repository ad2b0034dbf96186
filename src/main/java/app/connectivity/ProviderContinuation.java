/*
 * Continuation state for GnssLocationProvider.handleLocation. On resume it records the result,
 * sets the top bit of label and calls handleLocation again with a null first argument and itself.
 * The provider field is not written in this class.
 */
package app.connectivity;

import app.coroutines.BaseContinuation;

public final class ProviderContinuation extends BaseContinuation {
    public GnssLocationProvider provider;
    public Object result;
    public int label;
    public final GnssLocationProvider owner;

    public ProviderContinuation(GnssLocationProvider gnssLocationProvider, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = gnssLocationProvider;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLocation(null, this);
    }
}
