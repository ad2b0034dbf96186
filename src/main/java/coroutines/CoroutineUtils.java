package coroutines;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.ResultKt;

/** R8-merged kotlin.ResultKt and Play services Tasks helpers: the called members, handed on to the real classes. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static void throwOnFailure(Object result) {
        // Rethrows a failure's exception; a success value passes.
        ResultKt.throwOnFailure(result);
    }

    public static Task completedTask(Object value) {
        // Already complete, so listeners added later run right away.
        return Tasks.forResult(value);
    }
}
