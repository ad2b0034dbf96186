/*
 * Stops one work item through the processor held by WorkManagerHolder, inside a c()/k() bracket on
 * the work database. Foreground work is stopped directly when that is requested. Otherwise the
 * stored state may be rewritten before the ordinary stop. The outcome is logged either way.
 */
package app.worker;

import app.settings.WorkStateDao;

import androidx.work.impl.WorkDatabase;

import workimpl.WorkManagerHolder;
import workimpl.WorkProcessor;

import workruntime.WorkLog;

public final class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkLog.makeTag("StopWorkRunnable");
    public final boolean stopInForeground;
    public final WorkManagerHolder processor;
    public final String workSpecId;

    public StopWorkRunnable(WorkManagerHolder processor, String workSpecId, boolean stopInForeground) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public final void run() {
        boolean stopped;
        WorkManagerHolder processor = this.processor;
        WorkDatabase workDatabase = processor.workDatabase;
        WorkProcessor workProcessor = processor.processor;
        WorkStateDao stateDao = workDatabase.v();
        workDatabase.c();
        try {
            String workSpecId = this.workSpecId;
            boolean isForeground;
            // The foreground check is taken under the processor's own lock, before any state is
            // touched.
            synchronized (workProcessor.lock) {
                isForeground = workProcessor.foregroundWorkers.containsKey(workSpecId);
            }
            if (this.stopInForeground) {
                stopped = this.processor.processor.stopForegroundWork(this.workSpecId);
            } else {
                // Only work that is not running in the foreground and whose stored state is 2 is
                // moved to state 1 before it is stopped.
                if (!isForeground && stateDao.getState(this.workSpecId) == 2) {
                    stateDao.setState(1, this.workSpecId);
                }
                stopped = this.processor.processor.stopWork(this.workSpecId);
            }
            WorkLog.get().debug(TAG, "StopWorkRunnable for " + this.workSpecId + "; Processor.stopWork = " + stopped);
            // o() runs only when every step above succeeded, while k() in finally runs on every
            // path.
            workDatabase.o();
        } finally {
            workDatabase.k();
        }
    }
}
