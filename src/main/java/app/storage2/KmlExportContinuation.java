/*
 * Resumes a suspended FileLoader.saveFiles call for KML export. invokeSuspend keeps the resume
 * value, sets the sign bit of label and calls saveFiles again with null arguments and this object
 * as continuation.
 */
package app.storage2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lang.Results;

public final class KmlExportContinuation extends ContinuationImpl {
    public final FileLoader exporter;
    public Object result;
    public int label;

    public KmlExportContinuation(FileLoader fileLoader, ContinuationImpl continuation) {
        super(continuation);
        this.exporter = fileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object s = this.exporter.saveFiles(null, null, this);
        // A suspension marker goes back to the caller unchanged. Any completed value is boxed
        // through Results.box.
        if (s == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return s;
        }
        return Results.box(s);
    }
}
