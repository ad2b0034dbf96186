/*
 * Keeps the state of a suspended FileStore.loadUri call, its last result and step label, and on
 * resume calls loadUri again with itself and a null argument. A suspended marker is passed
 * straight back, and any other value is returned through Results.box.
 */
package app.cache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.Results;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of FileStore.loadUri.
 */
public final class LoadUriContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final FileStore owner;

    public LoadUriContinuation(FileStore owner, ContinuationImpl continuation)
    {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits intact.
        this.label |= 0x80000000;

        Object obj = this.owner.loadUri(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        } else {
            return Results.box(obj);
        }
    }
}
