/*
 * Runs submitted commands one at a time on a backing ExecutorService. Each command is wrapped
 * together with a reference to this executor and queued, and only the wrapper at the head of the
 * queue is handed to the service.
 */
package app.worker;

import app.measurement.WorkerCallback;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public volatile Runnable currentTask;
    public final ExecutorService executorService;
    public final Object lock;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(ExecutorService executorService) {
        this.executorService = executorService;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final boolean hasPending() {
        boolean pending;
        synchronized (this.lock) {
            pending = !this.tasks.isEmpty();
        }
        return pending;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // An empty queue makes poll return null, which clears currentTask so that the next
            // execute call starts work again.
            this.currentTask = this.tasks.poll();
            Runnable runnable = this.currentTask;
            if (runnable != null) {
                this.executorService.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new WorkerCallback(this, command, 20, false));
            // While a task is current, new commands only wait in the queue.
            if (this.currentTask == null) {
                scheduleNext();
            }
        }
    }
}
