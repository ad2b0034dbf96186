/*
 * Reads a value out of a finished Task and may throw JSONException.
 */
package app.tasks5;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

public interface TaskResultReader {
    Object readTaskResult(Task task) throws JSONException;
}
