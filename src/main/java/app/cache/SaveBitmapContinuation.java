/*
 * Keeps the state of a suspended FileStore.saveBitmap call, its last result and step label, and on
 * resume calls saveBitmap again with itself and a null argument. A suspended marker is passed
 * straight back, and any other value is returned through Results.box.
 */
package app.cache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.Results;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of FileStore.saveBitmap.
 */
public final class SaveBitmapContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final FileStore owner;

    public SaveBitmapContinuation(FileStore owner, ContinuationImpl completion)
    {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits intact.
        this.label |= 0x80000000;

        Object obj = this.owner.saveBitmap(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        } else {
            return Results.box(obj);
        }
    }
}
