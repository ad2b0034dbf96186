/*
 * Continuation state for BluetoothLocationTracker.connectDevice. On resume it stores the result,
 * sets the top bit of label and calls connectDevice again with itself.
 */
package app.connectivity;

import app.coroutines.BaseContinuation;

public final class ConnectRetryContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final BluetoothLocationTracker session;

    public ConnectRetryContinuation(BluetoothLocationTracker session, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.session = session;
    }

    @Override // app.coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and leaves the lower bits of the stored state as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.session.connectDevice(null, this);
    }
}
