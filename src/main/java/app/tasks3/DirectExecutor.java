package app.tasks3;

import java.util.concurrent.Executor;

/**
 * Single shared instance; no queueing or thread hop.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Runs the command on the calling thread.
        command.run();
    }
}
