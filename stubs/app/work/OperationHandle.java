// Stand-in for WorkManager's Operation (OperationImpl's state), as app.support.DataHolder2 names it.
package app.work;

import app.workstate.OperationState;

/** An enqueued operation; it starts in progress. */
public interface OperationHandle {
    OperationState INITIAL_STATE = new OperationState();
}
