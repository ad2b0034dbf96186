/*
 * Routes a finished Task to one wrapped callback, chosen by kind and posted on executor. Kinds 0,
 * 2 and 3 post only on cancellation, failure or success respectively, after checking under lock
 * that their listener is non-null. Kinds 1 and 4 post for every outcome. Kind 4 holds a
 * TaskConverter and a target ChainedTask. onCanceled, onSuccess and onFailure forward to
 * toBePooled as a ChainedTask, and only the kind 4 constructor stores one there.
 */
package app.tasks5;

import app.callbacks.CallbackRunnable;

import app.measurement.WorkerCallback;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class LockedTaskHolder implements CompleteHandler, SuccessListener, FailureListener, TaskRunner {
    public final int kind;
    // A lock for listener kinds; holds the converter for the continuation kind.
    public final Object lock;
    public final Executor executor;
    /**
     * Holds the wrapped listener for kinds 0 to 3 and the target ChainedTask for kind 4.
     */
    public final Object toBePooled;

    public LockedTaskHolder(Executor executor, TaskRunner taskRunner) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.toBePooled = taskRunner;
    }

    /**
     * Posts for every outcome; the empty synchronized block takes and releases the lock without
     * checking the listener.
     */
    private final void notifyCompletion(Task task) {
        synchronized (this.lock) {
        }
        this.executor.execute(new WorkerCallback(this, 5, task));
    }

    private final void notifyFailure(Task task) {
        // Casts to ChainedTask to read canceled, so failure listeners skip canceled tasks.
        if (!task.isSuccessful() && !((ChainedTask) task).canceled) {
            synchronized (this.lock) {
                if (((FailureListener) this.toBePooled) == null) {
                    return;
                }
            }
            this.executor.execute(new WorkerCallback(this, 6, task));
            return;
        }
    }

    private final void notifySuccess(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (((SuccessListener) this.toBePooled) == null) {
                    return;
                }
            }
            this.executor.execute(new WorkerCallback(this, 7, task));
            return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores tasks that ended without cancellation.
                if (((ChainedTask) task).canceled) {
                    synchronized (this.lock) {
                        if (((TaskRunner) this.toBePooled) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CallbackRunnable(1, this));
                }
                return;
            case 1:
                notifyCompletion(task);
                return;
            case 2:
                notifyFailure(task);
                return;
            case 3:
                notifySuccess(task);
                return;
            default:
                // Kind 4 posts whatever the outcome.
                this.executor.execute(new WorkerCallback(this, 8, task));
                return;
        }
    }

    /**
     * Valid only for kind 4; for other kinds toBePooled is a listener, and the cast throws
     * ClassCastException.
     */
    @Override
    public void onCanceled() {
        ((ChainedTask) this.toBePooled).cancel();
    }

    @Override
    public void onSuccess(Object obj) {
        ((ChainedTask) this.toBePooled).complete(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        ((ChainedTask) this.toBePooled).fail(exc);
    }

    public LockedTaskHolder(Executor executor, CompleteListener completeListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.toBePooled = completeListener;
    }

    public LockedTaskHolder(Executor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.toBePooled = failureListener;
    }

    public LockedTaskHolder(Executor executor, SuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.toBePooled = successListener;
    }

    public LockedTaskHolder(Executor executor, TaskConverter converter, ChainedTask task) {
        this.kind = 4;
        this.executor = executor;
        this.lock = converter;
        this.toBePooled = task;
    }
}
