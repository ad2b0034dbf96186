// Stand-in for a Firebase Crashlytics internal task continuation, as app.support.DataHolder2 names it.
package app.crash;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Continues with an empty result; kind picks the role. */
public final class ListenerCallback implements SuccessContinuation {
    public final int kind;
    public final Object owner;

    public ListenerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task then(Object value) {
        return Tasks.forResult(null);
    }
}
