/*
 * Resumes a suspended FileLoader.loadFiles call for KML import. invokeSuspend saves the resume
 * value, sets the sign bit of label and calls loadFiles again with a null argument and this object
 * as continuation.
 */
package app.storage2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lang.Results;

public final class KmlParseContinuation extends ContinuationImpl {
    public final FileLoader exporter;
    public Object result;
    public int label;

    public KmlParseContinuation(FileLoader fileLoader, ContinuationImpl continuation) {
        super(continuation);
        this.exporter = fileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadFiles = this.exporter.loadFiles(null, this);
        // If loadFiles has suspended again, the marker is passed up as it is. Otherwise the
        // finished value is boxed with Results.box and returned.
        if (loadFiles == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadFiles;
        }
        return Results.box(loadFiles);
    }
}
