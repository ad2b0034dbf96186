/*
 * Bridges a finished Task to completer on executor. onComplete posts a WorkerCallback carrying
 * this and the task, with code 3 for kind 0 and 4 for any other kind. The success, failure and
 * cancel callbacks settle completer directly through complete, fail or cancel.
 */
package app.tasks5;

import app.measurement.WorkerCallback;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements CompleteHandler, SuccessListener, FailureListener, TaskRunner {
    public final int kind;
    public final Executor executor;
    public final TaskResultReader callback;
    public final ChainedTask completer;

    public TaskDispatcher(Executor executor, TaskResultReader taskResultReader, ChainedTask completer, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = taskResultReader;
        this.completer = completer;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new WorkerCallback(this, 3, task));
                return;
            default:
                this.executor.execute(new WorkerCallback(this, 4, task));
                return;
        }
    }

    @Override
    public void onCanceled() {
        this.completer.cancel();
    }

    @Override
    public void onSuccess(Object obj) {
        this.completer.complete(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        this.completer.fail(exc);
    }
}
