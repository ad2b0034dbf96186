/*
 * Callback contract for a finished Task; LockedTaskHolder and TaskDispatcher implement it.
 */
package app.tasks5;

import com.google.android.gms.tasks.Task;

public interface CompleteHandler {
    void onComplete(Task task);
}
