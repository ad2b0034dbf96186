/*
 * Completes a report-sending task once the transport reports the scheduling outcome. A scheduling
 * error fails the task. Otherwise the task's result is set to the report. For a report flagged
 * recent, it first starts a WearDispatchTask thread with a one-count latch and blocks for up to
 * two seconds before completing.
 */
package app.report.transport;

import app.crash.CrashExecutors;
import app.crash.SessionReport;
import app.tasks.TaskCompletion;
import app.transport.ScheduleCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.watchlist.stats.WearDispatchTask;

public final class ReportCallback implements ScheduleCallback {
    public final TaskCompletion callback;
    public final ReportQueue transport;
    public final boolean recent;
    public final SessionReport report;

    public ReportCallback(ReportQueue queue, TaskCompletion completion, boolean recent, SessionReport report) {
        this.transport = queue;
        this.callback = completion;
        this.recent = recent;
        this.report = report;
    }

    @Override
    public final void onSchedule(Exception exc) {
        // Dereferencing the queue makes a null transport fail here with NullPointerException.
        this.transport.getClass();
        TaskCompletion completion = this.callback;
        // On a scheduling error the task fails and the method returns at once, so setResult is
        // never reached.
        if (exc != null) {
            completion.setException(exc);
            return;
        }
        if (this.recent) {
            // The wait ends when the latch reaches zero or two seconds pass. A timeout still goes
            // on to complete the task with the report.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new WearDispatchTask(this.transport, 15, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = CrashExecutors.executor;
            // Wait up to two seconds for the latch, ignoring interrupts until done, then restore the flag
            boolean interrupted = false;
            try {
                long nanos = timeUnit.toNanos(2L);
                long nanoTime = System.nanoTime() + nanos;
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // After an interrupt, the remaining time is recomputed from the fixed
                        // deadline, so the total wait stays at two seconds. For example, an
                        // interrupt after 0.5 s leaves about 1.5 s. Once the deadline has passed,
                        // nanos is zero or negative, so await returns at once.
                        nanos = nanoTime - System.nanoTime();
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    // The swallowed interrupt is restored so code further up the thread still sees
                    // it.
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable th) {
                // If anything else is thrown during the wait, the interrupt flag is restored
                // before the rethrow.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        completion.setResult(this.report);
    }
}
