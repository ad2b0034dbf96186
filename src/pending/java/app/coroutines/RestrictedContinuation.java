/*
 * Continuation base for restricted suspension. The constructor rejects a non-null completion whose
 * context is anything but EmptyCoroutineContext, and getContext always reports
 * EmptyCoroutineContext.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends CoroutineBase {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null completion skips the check. The comparison is by identity against the singleton
        // EmptyCoroutineContext.INSTANCE.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have"
                            + " EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
