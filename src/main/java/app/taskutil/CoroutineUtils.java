package app.taskutil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collection;

/** Play services Tasks helpers: the called members, handed on to the real class. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    /**
     * Same as forResult: a task that is already complete, holding value.
     */
    public static Task completed(Object value) {
        return Tasks.forResult(value);
    }

    public static Task forResult(Object value) {
        return Tasks.forResult(value);
    }

    /**
     * Succeeds once every task succeeds and fails if any fails. An empty collection gives a
     * completed task.
     */
    public static Task whenAll(Collection tasks) {
        return Tasks.whenAll(tasks);
    }
}
