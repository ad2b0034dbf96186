/*
 * Holds the suspended state of LocationStatusMonitor.recheckStates between resumptions; on resume
 * it stores the incoming result in toList and re-enters recheckStates, passing itself.
 */
package app.location;

import app.coroutines.BaseContinuation;
import app.locationproblems.LocationProblem;

import java.util.Iterator;

public final class CheckProblemsContinuation extends BaseContinuation {
    public Iterator problemIterator;
    public LocationStatusMonitor self;
    public Object current;
    public LocationProblem single;
    public Object toList;
    public int label;
    public final LocationStatusMonitor this$0;

    public CheckProblemsContinuation(LocationStatusMonitor locationStatusMonitor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = locationStatusMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.toList = obj;
        // The sign bit is set on label before re-entering, while its low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return LocationStatusMonitor.recheckStates(this.this$0, this);
    }
}
