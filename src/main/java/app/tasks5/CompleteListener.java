/*
 * Receives a completed Task; LockedTaskHolder kind 1 wraps one and posts to it.
 */
package app.tasks5;

import com.google.android.gms.tasks.Task;

public interface CompleteListener {
    void onComplete(Task task);
}
