/*
 * Runs one of two steps for a worker that can run in the foreground, chosen by mode. Mode 0 asks
 * the worker for its ForegroundInfo and links that future into resultFuture. Any other mode reads
 * resultFuture and, given a non-null value, marks the worker as running in the foreground and
 * hands the update to the updater's executor. Every failure in that second step goes to the
 * worker's future instead of being thrown.
 */
package app.worker;

import workruntime.MeasurementState;
import workruntime.WorkLog;

import workmodel.WorkSpec;

import common.CompositeRunnable;

import futures.SettableResult;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

public final class WorkerTaskRunnable implements Runnable {
    public final int mode;
    public final ForegroundWorkRunnable worker;
    public final SettableResult resultFuture;

    public WorkerTaskRunnable(ForegroundWorkRunnable foregroundRunnable, SettableResult result, int mode) {
        this.mode = mode;
        this.worker = foregroundRunnable;
        this.resultFuture = result;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ForegroundWorkRunnable task = this.worker;
                task.getClass();
                this.resultFuture.setFuture(task.worker.getForegroundInfoAsync());
                break;
            }
            default: {
                ForegroundWorkRunnable foregroundTask = this.worker;
                SettableResult future = foregroundTask.future;
                ListenableWorker listenableWorker = foregroundTask.worker;
                MeasurementState foregroundInfo;
                try {
                    // A failed or cancelled resultFuture ends the step here, and the cause is
                    // passed on to the worker's future.
                    foregroundInfo = (MeasurementState) this.resultFuture.get();
                } catch (Throwable th) {
                    future.setException(th);
                    return;
                }
                WorkSpec workSpec = foregroundTask.workSpec;
                try {
                    // A null value is treated as an error and, like any other throw below, reaches
                    // the worker's future through the catch.
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLog.get().debug(ForegroundWorkRunnable.TAG, "Updating notification for " + workSpec.workerClassName);
                    listenableWorker.setRunInForeground(true);
                    ForegroundUpdater updater = foregroundTask.updater;
                    Context context = foregroundTask.context;
                    UUID id = listenableWorker.getId();
                    updater.getClass();
                    SettableResult updateResult = new SettableResult();
                    CompositeRunnable update = new CompositeRunnable(updater, updateResult, id, foregroundInfo, context, 4);
                    updater.taskExecutor.execute(update);
                    // The worker's future completes when the queued update does, not when this
                    // method returns.
                    future.setFuture(updateResult);
                } catch (Throwable th) {
                    future.setException(th);
                }
                break;
            }
        }
    }
}
