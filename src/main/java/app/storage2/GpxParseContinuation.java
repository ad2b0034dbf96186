/*
 * Resumes a suspended FileLoader.loadFiles call. invokeSuspend records the resume value, sets the
 * sign bit of label and calls loadFiles again with a null argument and this object as
 * continuation.
 */
package app.storage2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lang.Results;

public final class GpxParseContinuation extends ContinuationImpl {
    public final FileLoader exporter;
    public Object result;
    public int label;

    public GpxParseContinuation(FileLoader fileLoader, ContinuationImpl continuation) {
        super(continuation);
        this.exporter = fileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object k = this.exporter.loadFiles(null, this);
        // If loadFiles suspends again, the marker passes straight through. Otherwise the value is
        // boxed by Results.box before it is returned.
        if (k == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return k;
        }
        return Results.box(k);
    }
}
