/*
 * Logs every uncaught thread exception, tagged with the process name, to the owner's error log.
 */
package app.measurement;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final CrashReportingHost owner;

    public final String processName;

    public CrashReporter(CrashReportingHost owner, String processName) {
        this.owner = owner; this.processName = processName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable ex) {
        this.owner.getLog().errors.log(ex, this.processName);
    }
}
