/*
 * Combines two tasks. One completion listener, built from a completion source, a flag that starts
 * false and a holder object, is registered with both tasks through the shared DIRECT_EXECUTOR. The
 * completion source's a field is returned.
 */
package app.tasks4;

import W5.j_2;

import f5.i_2;
import f5.p;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
    public static final N0.c_2 DIRECT_EXECUTOR = new N0.c_2(0);

    public static p whenBothComplete(Task task, Task task2) {
        j_2 holder = new j_2(24);
        i_2 taskCompletionSource = new i_2((j_2) holder.b);
        // The flag is created per call, so separate calls never share it.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The same listener is attached to both tasks and shares the flag
        V6.b_2 completionListener = new V6.b_2(taskCompletionSource, atomicBoolean, holder, 8);
        N0.c_2 directExecutor = DIRECT_EXECUTOR;
        task.e(directExecutor, completionListener);
        task2.e(directExecutor, completionListener);
        return taskCompletionSource.a;
    }
}
