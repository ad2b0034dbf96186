/*
 * Holds the resumable state of RouteEditor.captureBitmap. On resumption it keeps the incoming
 * result in savedThird, marks label, and calls captureBitmap again with itself. A suspension
 * marker is returned unchanged and any other result is boxed.
 */
package app.map;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CaptureBitmapContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int label;
    public final RouteEditor owner;

    public CaptureBitmapContinuation(RouteEditor owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedThird = obj;
        // The sign bit marks a resumption and leaves the low bits of label as the state number.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.captureBitmap(this);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.lang.Results.box(result);
    }
}
