/*
 * Collapses the outcomes of numTasks tasks into one ChainedTask. Each callback bumps its counter
 * under lock and then calls checkForCompletion, which settles the task once the counts add up to
 * numTasks. A failure outranks a cancellation, which outranks success.
 */
package app.tasks5;

import java.util.concurrent.ExecutionException;

public final class TaskCounter implements SuccessListener, FailureListener, TaskRunner {
    public int successCounter;
    public int failuresCounter;
    public int cancellationsCounter;
    public Exception exception;
    public boolean canceled;
    public final Object lock = new Object();
    public final int numTasks;
    public final ChainedTask task;

    public TaskCounter(int i2, ChainedTask task) {
        this.numTasks = i2;
        this.task = task;
    }

    /**
     * Example: numTasks 3 with two successes and one failure fails the task with "1 out of 3
     * underlying tasks failed", caused by the stored exception. It settles only when the sum
     * equals numTasks exactly, so extra callbacks never settle it again and numTasks 0 never
     * settles here.
     */
    public final void checkForCompletion() {
        if (this.successCounter + this.failuresCounter + this.cancellationsCounter == this.numTasks) {
            if (this.exception != null) {
                ChainedTask task = this.task;
                int i2 = this.failuresCounter;
                int i3 = this.numTasks;
                StringBuilder sb = new StringBuilder();
                sb.append(i2);
                sb.append(" out of ");
                sb.append(i3);
                sb.append(" underlying tasks failed");
                task.fail(new ExecutionException(sb.toString(), this.exception));
                return;
            }
            if (this.canceled) {
                this.task.cancel();
            } else {
                this.task.complete(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancellationsCounter++;
            this.canceled = true;
            checkForCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCounter++;
            checkForCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failuresCounter++;
            // A later failure overwrites an earlier one; only the last becomes the cause.
            this.exception = exc;
            checkForCompletion();
        }
    }
}
