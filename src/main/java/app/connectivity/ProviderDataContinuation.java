/*
 * Continuation state for the static GnssLocationProvider.resolveFix. On resume it records the
 * result, sets the top bit of label and calls resolveFix with the owning provider and itself. The
 * provider and location fields are not written in this class.
 */
package app.connectivity;

import android.location.Location;

import app.coroutines.BaseContinuation;

public final class ProviderDataContinuation extends BaseContinuation {
    public GnssLocationProvider provider;
    public Location location;
    public Object result;
    public int label;
    public final GnssLocationProvider owner;

    public ProviderDataContinuation(GnssLocationProvider gnssLocationProvider, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = gnssLocationProvider;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GnssLocationProvider.resolveFix(this.owner, this);
    }
}
