/*
 * Carries the suspended state of LocationStatusMonitor.checkStateAvailable; on resume it saves the
 * result, sets the sign bit of resultFlags and calls checkStateAvailable again with a null first
 * argument and itself.
 */
package app.location;

import app.coroutines.BaseContinuation;

public final class FetchProblemsContinuation extends BaseContinuation {
    public Object result;
    public int resultFlags;
    public final LocationStatusMonitor this$0;

    public FetchProblemsContinuation(LocationStatusMonitor locationStatusMonitor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = locationStatusMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.this$0.checkStateAvailable(null, this);
    }
}
