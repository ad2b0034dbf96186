package app.storage2;

import app.lang.Unit;

import java.io.File;
import java.util.List;

import app.shared.CoroutineUtils;

import app.scope.CoroutineScope;

import app.xml.XmlDocuments;

import app.suspend.SuspendLambda;

import app.function.Function2;

import app.continuation.Continuation;

import app.coroutine.CoroutineSingletons;

/**
 * Coroutine body that writes the given measurements to a file as a KML document.
 */
public final class KmlWriteTask extends SuspendLambda implements Function2 {
    public final FileLoader exporter;
    public final File file;
    public final List measurements;

    public KmlWriteTask(FileLoader fileLoader, File file2, List list, Continuation continuation) {
        super(2, continuation);
        this.exporter = fileLoader;
        this.file = file2;
        this.measurements = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh task is built from the captured fields on each invocation.
        KmlWriteTask task = (KmlWriteTask) create(continuation, scope);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new KmlWriteTask(this.exporter, this.file, this.measurements, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resumption before anything is written.
        CoroutineUtils.throwOnFailure(obj);
        FileLoader fileLoader = this.exporter;
        fileLoader.getClass();
        // Mode 0 fills the root element and adds a Folder holding all the placemarks.
        KmlWriter provider = new KmlWriter(fileLoader, this.measurements, 0);
        XmlDocuments.writeDocument(this.file, "kml", provider);
        return Unit.INSTANCE;
    }
}
