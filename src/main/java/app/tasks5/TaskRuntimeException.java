/*
 * Unchecked exception that only carries another Throwable as its cause.
 */
package app.tasks5;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable th) {
        super(th);
    }
}
