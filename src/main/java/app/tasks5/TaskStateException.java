/*
 * IllegalStateException subtype for task errors, with or without a cause, exposing ERROR_CODE
 * zero.
 */
package app.tasks5;

public final class TaskStateException extends IllegalStateException {
    public static final int ERROR_CODE = 0;

    public TaskStateException(String str) {
        super(str);
    }

    public TaskStateException(String str, Throwable th) {
        super(str, th);
    }
}
