/*
 * Cancellation callback that implementers forward to a ChainedTask or count.
 */
package app.tasks5;

public interface TaskRunner {
    void onCanceled();
}
