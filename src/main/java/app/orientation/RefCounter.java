/*
 * Counts nested requests and publishes only transitions: visibility goes true when the count rises
 * from 0 to 1 and false when it falls from 1 to 0. Each update runs as a job launched in scope,
 * and that job is cancelled if another transition follows first.
 */
package app.orientation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RefCounter {
    public final CoroutineScope scope;
    public final long delay;
    public final MutableStateFlow visibilityFlow;
    public int count;
    public Job job;

    public RefCounter(CoroutineScope scope, long delay, MutableStateFlow visibilityFlow) {
        this.scope = scope;
        this.delay = delay;
        this.visibilityFlow = visibilityFlow;
    }

    public final void adjustCount(boolean increment) {
        int oldCount = count;
        int newCount = oldCount + (increment ? 1 : -1);
        count = newCount;

        // Steps such as 1 to 2 or 2 to 1 schedule nothing. A release at 0 drives count to -1, and
        // the next acquire then only reaches 0 and publishes nothing.
        if (oldCount == 0 && newCount == 1) {
            // First holder acquired → publish true
            scheduleUpdate(true);
        } else if (oldCount == 1 && newCount == 0) {
            // Last holder released → publish false
            scheduleUpdate(false);
        }
    }

    public final void scheduleUpdate(boolean visible) {
        // Cancelling the unfinished job means only the latest transition is applied: an acquire
        // followed by a release within the delay cancels the pending true before scheduling false.
        if (job != null && job.isActive()) {
            Job running = job;
            if (running != null) {
                running.cancel(null);
            }
        }

        // Schedule job
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> DelayedApplyCoroutineKt.delayedApply(this, visible, (Continuation) cont));
    }
}
