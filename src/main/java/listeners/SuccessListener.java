package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin callback to a Play services OnSuccessListener: the task's result is handed to the callback. */
public final class SuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The result goes on unchanged, a null result included; whatever the callback returns is
        // ignored.
        callback.invoke(result);
    }
}
