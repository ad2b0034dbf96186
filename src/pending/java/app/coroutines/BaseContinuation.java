package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.ContinuationInterceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Keeps its coroutine context explicitly and caches the intercepted continuation so it can be
 * released later.
 */
public abstract class BaseContinuation extends CoroutineBase {
    public final CoroutineContext _context;
    public transient Continuation intercepted;

    public BaseContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override // app.coroutines.CoroutineBase, kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        // Throws when the context is null, which happens when the one-argument constructor was
        // given a null completion.
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override // app.coroutines.CoroutineBase
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only an intercepted continuation other than this one is released. In that case the
        // context must contain a ContinuationInterceptor, or checkNotNull throws.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            C8.h_2 dispatched = (C8.h_2) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // Spin until the reusable continuation is no longer claimed
            do {
                atomicReferenceFieldUpdater = C8.h_2.h;
            } while (atomicReferenceFieldUpdater.get(dispatched) == C8.a_2.d);
            // The field is read again after the spin, and only an x8.g_2 value is acted on.
            Object obj = atomicReferenceFieldUpdater.get(dispatched);
            x8.g_2 cancellable;
            if (obj instanceof x8.g_2) {
                cancellable = (x8.g_2) obj;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }
        // The field is overwritten with CoroutineDefaults.INSTANCE whether or not anything was
        // released.
        this.intercepted = CoroutineDefaults.INSTANCE;
    }

    public BaseContinuation(Continuation continuation) {
        // Inherits the completion's context. A null completion leaves the context null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
