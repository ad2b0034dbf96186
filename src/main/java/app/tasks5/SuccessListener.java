/*
 * Receives a successful task's result object and forwards or counts it.
 */
package app.tasks5;

public interface SuccessListener {
    void onSuccess(Object obj);
}
