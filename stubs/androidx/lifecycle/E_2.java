// Stand-in for the lifecycle library's LiveData internals (obfuscated: a the data lock, f the pending value,
// k the NOT_SET marker, j the post-value runnable), under the name app.support.DataHolder2 uses.
package androidx.lifecycle;

/** A live value posted to the main thread. */
public class E_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;
    public final Runnable j = () -> {
        synchronized (a) {
            // Only stores the value here; LiveData's runnable then calls setValue, which notifies
            // observers.
            value = f;
            f = k;
        }
    };
}
