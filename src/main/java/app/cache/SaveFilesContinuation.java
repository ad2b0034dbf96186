/*
 * Keeps the state of a suspended FileStore.saveFiles call, its last result and step label, and on
 * resume calls saveFiles again with itself and a null argument. A suspended marker is passed
 * straight back, and any other value is returned through Results.box.
 */
package app.cache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lang.Results;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of FileStore.saveFiles.
 */
public final class SaveFilesContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final FileStore owner;

    public SaveFilesContinuation(FileStore owner,
        ContinuationImpl continuation)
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

        Object value = owner.saveFiles(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        } else {
            return Results.box(value);
        }
    }
}
