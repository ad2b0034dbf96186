package executors;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Executor that runs each task on a Handler's thread (androidx HandlerExecutor); kind is the R8 merge index. */
public final class LooperTaskRunner implements Executor {
    public final Handler handler;
    public final int kind;

    public LooperTaskRunner(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false once the looper quits; the task would be dropped silently, so it is
        // rejected instead.
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
