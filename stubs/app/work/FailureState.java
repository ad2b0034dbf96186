// Stand-in for WorkManager's Operation.State.FAILURE, as app.support.DataHolder2 names it.
package app.work;

import app.workstate.OperationState;

/** The operation failed with error. */
public final class FailureState extends OperationState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }
}
