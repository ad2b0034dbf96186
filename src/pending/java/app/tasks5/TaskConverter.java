/*
 * Maps a value to a follow-up ChainedTask; it may throw interruption, execution or JSON errors.
 */
package app.tasks5;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskConverter {
    ChainedTask convert(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
