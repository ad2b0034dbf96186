// Stand-in for WorkManager's Operation.State.SUCCESS, as app.support.DataHolder2 names it.
package app.work;

import app.workstate.OperationState;

/** The operation succeeded. */
public final class SuccessState extends OperationState {
}
