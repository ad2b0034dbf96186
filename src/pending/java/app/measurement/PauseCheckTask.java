/*
 * A delayed callback posted on pause, keeping the posting time in pauseTime and the pause
 * timestamp in activityTime. When run, it hands itself to the controller's executor inside a
 * TaskAction built with 23.
 */
package app.measurement;

import app.scheduling.AdRequestManager;
import app.tasks.TaskAction;

public final class PauseCheckTask implements Runnable {
    public final long activityTime;
    public final AdRequestManager owner;
    public final long pauseTime;

    @Override
    public final void run() {
        AdRequestManager fetcher = this.owner;
        SessionController controller = (SessionController) fetcher.controller;
        TaskAction action = new TaskAction(23);
        action.target = this;
        controller.executor().execute(action);
    }

    public PauseCheckTask(AdRequestManager scheduler, long expectedPauseTime, long activityTimestamp) {
        owner = scheduler;
        pauseTime = expectedPauseTime;
        activityTime = activityTimestamp;
    }
}
