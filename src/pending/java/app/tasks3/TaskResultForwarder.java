/*
 * Forwards a Task's outcome, or a success result, to the g_2 callback it was built with.
 */
package app.tasks3;

import com.google.android.gms.tasks.Task;

import f5.d_2;
import f5.f_2;
import f5.p;

import v6.u0_2;

import x8.g_2;

public final class TaskResultForwarder implements d_2, f_2 {
    public final g_2 callback;

    public TaskResultForwarder(g_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Task task) {
        Exception taskException = task.f();
        // When f() returns non-null, callback.f receives u0_2.p of it. Otherwise the d flag
        // chooses between o(null) and f with g()'s value.
        if (taskException == null) {
            if (((p) task).d) {
                callback.o(null);
            } else {
                callback.f(task.g());
            }
        } else {
            callback.f(u0_2.p(taskException));
        }
    }

    @Override
    public void onSuccess(Object result) {
        callback.f(result);
    }
}
