/*
 * Pairs a CoroutineContext with an int index; note that the constructor takes the context first.
 */
package app.map;

import kotlin.coroutines.CoroutineContext;

public final class IndexedRef {
    public final int index;
    public final CoroutineContext ref;

    public IndexedRef(CoroutineContext context, int index) {
        this.index = index;
        this.ref = context;
    }
}
