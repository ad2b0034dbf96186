package app.orientation;

import A8.E_2;

import x8.j0_2;
import x8.p0_2;
import x8.x_2;

/**
 * Counts holders in the given scope and, after the configured delay, publishes whether any holder
 * remains to the visibility flow.
 */
public final class RefCounter {
    public final B0.a_2 scope;
    public final long delay;
    public final E_2 visibilityFlow;
    public int count;
    public p0_2 job;

    public RefCounter(B0.a_2 scope, long delay, E_2 visibilityFlow) {
        this.scope = scope;
        this.delay = delay;
        this.visibilityFlow = visibilityFlow;
    }

    /**
     * Only the 0→1 and 1→0 edges publish; counts in between leave the flag untouched, so a release
     * must follow every acquire.
     */
    public final void adjustCount(boolean increment) {
        int oldCount = count;
        int newCount = oldCount + (increment ? 1 : -1);
        count = newCount;

        if (oldCount == 0 && newCount == 1) {
            // First holder acquired → publish true
            scheduleUpdate(true);
        } else if (oldCount == 1 && newCount == 0) {
            // Last holder released → publish false
            scheduleUpdate(false);
        }
    }

    public final void scheduleUpdate(boolean visible) {
        // Cancels a still-running update so only the newest visibility value gets applied.
        if (job != null && job.a()) {
            j0_2 running = job;
            if (running != null) {
                running.b(null);
            }
        }

        // Schedule job
        job = x_2.p(scope, null, new DelayedApplyCoroutine(this, visible, null), 3);
    }
}
