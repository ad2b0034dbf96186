package app.measurement.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that accepts a listener together with the executor to run it on. */
public interface ListenableFuture extends Future {

    /**
     * Callers pass the executor that the listener should run on.
     */
    void addListener(Runnable listener, Executor executor);
}
