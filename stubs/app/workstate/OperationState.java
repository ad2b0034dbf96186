// Stand-in for WorkManager's Operation.State, as app.support.DataHolder2 names it.
package app.workstate;

/** An operation's state; this plain one is "in progress". */
public class OperationState {
}
