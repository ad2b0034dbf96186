/*
 * Owns a ChainedTask and settles it through setResult, setException or trySetResult. The second
 * constructor listens on a MeasurementHolder's task through a StatusResultHandler wrapped in a
 * ListenerAdapter on TaskConstants.lockHolder, so that task's outcome settles this source.
 */
package app.tasks5;

import app.common.Preconditions;

import app.render.MeasurementHolder;

import app.tasks.DispatchExecutor;

import app.listeners.ListenerAdapter;

public final class TaskSource {
    public final ChainedTask task = new ChainedTask();

    public TaskSource() {
    }

    public final void setResult(Object obj) {
        this.task.complete(obj);
    }

    /**
     * Preconditions rejects a null exception. Once the task is completed, later calls return
     * silently, so the first outcome wins. Listeners flush only after the lock is released.
     */
    public final void setException(Exception exc) {
        ChainedTask task = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exc;
        }
        task.listeners.flush(task);
    }

    public final void trySetResult(Object obj) {
        this.task.tryComplete(obj);
    }

    public TaskSource(MeasurementHolder measurementHolder) {
        StatusResultHandler statusResultHandler = new StatusResultHandler(this);
        ListenerAdapter listenerAdapter = new ListenerAdapter(18, statusResultHandler);
        DispatchExecutor executor = TaskConstants.lockHolder;
        ((ChainedTask) measurementHolder.task).addCompleteListener(executor, listenerAdapter);
    }
}
