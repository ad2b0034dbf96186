/*
 * Guards a delegate continuation so its result is delivered once, whichever of getOrThrow and
 * resumeWith runs first. The result field moves by compare-and-set from UNDECIDED to either the
 * value (resumed first) or COROUTINE_SUSPENDED (getOrThrow first). It then moves from
 * COROUTINE_SUSPENDED to RESUMED when the delegate is resumed. A second resume throws.
 */
package coroutines.context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutines.StackFrame;

import app.coroutine.CoroutineSingletons;

import core.Failure;

/**
 * Wrapper for a continuation that refuses to be resumed more than once.
 */
public final class SafeContinuation implements Continuation, StackFrame {
    /**
     * Bound to the volatile field named result, so renaming that field breaks the updater when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> RESULT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    /**
     * Creates a wrapper around a continuation [delegate] in the initial (undecided) state.
     */
    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    /**
     * Called on the suspending side: it returns the value if the continuation was resumed first.
     * Otherwise it marks the call suspended and returns COROUTINE_SUSPENDED, so a later resumeWith
     * forwards to the delegate.
     */
    public final Object getOrThrow() {
        Object obj;
        Object result = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = RESULT_UPDATER;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                // If this race is lost, resumeWith has just stored a value, so the loop exits and
                // that value is read below.
                if (updater.compareAndSet(this, undecided, coroutineSuspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (updater.get(this) == undecided);
            obj = this.result;
        } else {
            obj = result;
        }
        // RESUMED means the delegate has already been handed the value, so this caller still
        // reports suspension.
        if (obj == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A stored Failure is rethrown as its exception instead of being returned.
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
        return obj;
    }

    @Override
    public final StackFrame callerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object obj2 = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (obj2 == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = RESULT_UPDATER;
                do {
                    // While undecided, the value is only stored and the pending getOrThrow picks
                    // it up; the delegate is not called here.
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj2 == coroutineSuspended) {
                    AtomicReferenceFieldUpdater<SafeContinuation, Object> updater2 = RESULT_UPDATER;
                    CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                    do {
                        // Only the thread that moves the state to RESUMED calls the delegate, so
                        // the delegate runs once.
                        if (updater2.compareAndSet(this, coroutineSuspended, resumed)) {
                            this.delegate.resumeWith(obj);
                            return;
                        }
                    } while (updater2.get(this) == coroutineSuspended);
                } else {
                    // Any other state means a result was already stored or delivered.
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
