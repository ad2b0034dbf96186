/*
 * Receives the exception of a failed task and forwards or counts it.
 */
package app.tasks5;

public interface FailureListener {
    void onFailure(Exception exc);
}
