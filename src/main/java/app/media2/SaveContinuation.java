/*
 * Continuation state for the suspending Delegate.saveBitmap call. It records the resume result and
 * a label so the call can pick up where it suspended instead of starting over.
 */
package app.media2;

import app.photo.Delegate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final Delegate delegate;

    public Object result;
    public int label;

    public SaveContinuation(Delegate delegate, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call below as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets saveBitmap find its saved state; the first argument is
        // passed as null.
        Object bitmapCacheSaver = this.delegate.saveBitmap(null, this);
        // A suspension marker is returned as is; any other value goes through Results.box first.
        return bitmapCacheSaver == CoroutineSingletons.COROUTINE_SUSPENDED ? bitmapCacheSaver : app.lang.Results.box(bitmapCacheSaver);
    }
}
