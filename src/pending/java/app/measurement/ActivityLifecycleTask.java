/*
 * Runs an activity resume or pause for a SessionController, with taskType choosing which. A resume
 * logs the time and may restart the session tracker's timing at that timestamp. It then removes
 * the delayed PauseCheckTask that an earlier pause posted, clears the stored session flag and the
 * ready field, and may record wall-clock time on the session timer. A pause logs the time and
 * posts a new PauseCheckTask on the controller's handler two seconds later. The pause stores that
 * task as the scheduler's pendingTask so that a resume within the delay can remove it.
 */
package app.measurement;

import app.scheduling.AdRequestManager;
import maps.internal.listeners.SessionTimer;

public final class ActivityLifecycleTask implements Runnable {
    // 0 handles an activity resume, any other value an activity pause.
    public final int taskType;
    public final long timestamp;
    public final SessionController owner;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                SessionController session = this.owner;
                session.checkInitialized();
                session.ensureHandler();
                Logger logger = session.logger();
                long resumeTimestamp = this.timestamp;
                Long resumeTimestampObj = Long.valueOf(resumeTimestamp);
                logger.info.logValue(resumeTimestampObj, "Activity resumed, time");
                MeasurementContext context = (MeasurementContext) session.context;
                SessionTracker tracker = session.sessionTracker;
                MeasurementState state = context.state;
                // With RESET_SESSION_ON_RESUME on, the restart depends on the in-memory ready
                // field. With it off, the restart depends on the stored session preference. In
                // both cases, being in the foreground also triggers it.
                if (state.isEnabled(null, FeatureFlags.RESET_SESSION_ON_RESUME)) {
                    if (state.isInForeground() || session.ready) {
                        // To restart, the activity timer is reset, any pending pause timer is
                        // cancelled, and both sessionStart and lastTime take the resume timestamp
                        // rather than the current clock.
                        tracker.activityTimer.reset();
                        tracker.pauseTimer.cancel();
                        tracker.sessionStart = resumeTimestamp;
                        tracker.lastTime = resumeTimestamp;
                    }
                } else if (state.isInForeground() || session.prefs().sessionPrefs.get()) {
                    tracker.activityTimer.reset();
                    tracker.pauseTimer.cancel();
                    tracker.sessionStart = resumeTimestamp;
                    tracker.lastTime = resumeTimestamp;
                }
                AdRequestManager pauseScheduler = session.pauseScheduler;
                SessionController owner2 = (SessionController) pauseScheduler.controller;
                owner2.checkInitialized();
                // Removing the check posted by an earlier pause keeps a quick pause-then-resume
                // from being handled as a pause. If no check was posted, nothing is removed.
                PauseCheckTask pending = (PauseCheckTask) pauseScheduler.pendingTask;
                if (pending != null) {
                    owner2.handler.removeCallbacks(pending);
                }
                // Both the stored flag and ready are cleared here. A later resume therefore
                // restarts the tracker only in the foreground, unless something sets one of them
                // again.
                owner2.prefs().sessionPrefs.set(false);
                owner2.checkInitialized();
                owner2.ready = false;
                if (((MeasurementContext) owner2.context).state.isEnabled(null, FeatureFlags.RETRY_TRIGGER_URIS) && owner2.settings().pending) {
                    owner2.logger().info.log("Retrying trigger URI registration in foreground");
                    owner2.settings().retryTriggerUris();
                }
                SessionTimer timer = session.timer;
                SessionController owner3 = (SessionController) timer.owner;
                owner3.checkInitialized();
                if (((MeasurementContext) owner3.context).isAvailable()) {
                    // The timer records the current wall-clock time, not this task's timestamp.
                    long startTime = System.currentTimeMillis();
                    timer.recordTime(startTime);
                }
                break;
            default:
                SessionController pauseSession = this.owner;
                pauseSession.checkInitialized();
                pauseSession.ensureHandler();
                Logger pauseLogger = pauseSession.logger();
                long pauseTimestamp = this.timestamp;
                Long pauseTimestampObj = Long.valueOf(pauseTimestamp);
                pauseLogger.info.logValue(pauseTimestampObj, "Activity paused, time");
                AdRequestManager scheduler = pauseSession.pauseScheduler;
                SessionController owner4 = (SessionController) scheduler.controller;
                long idleStartTime = System.currentTimeMillis();
                // The check carries the wall-clock time of posting and the pause timestamp. It
                // runs 2000 ms after posting unless a resume removes it first.
                PauseCheckTask pauseCheckTask = new PauseCheckTask(scheduler, idleStartTime, pauseTimestamp);
                scheduler.pendingTask = pauseCheckTask;
                owner4.handler.postDelayed(pauseCheckTask, 2000L);
                MeasurementContext pauseContext = (MeasurementContext) pauseSession.context;
                if (pauseContext.state.isInForeground()) {
                    pauseSession.sessionTracker.pauseTimer.cancel();
                }
                break;
        }
    }

    public ActivityLifecycleTask(SessionController session, long j, int i) {
        taskType = i;
        this.timestamp = j;
        this.owner = session;
    }
}
