// Stand-in for Firebase datatransport's runtime DefaultScheduler, under the name this tree uses.
package app.scheduling;

import java.util.concurrent.Executor;

/** Runs schedule tasks on its executor. No transport backend is registered here. */
public final class EventScheduler {
    public final Executor executor;

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }
}
