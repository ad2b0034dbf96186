/*
 * Writes measurements to a KML file from a coroutine. create binds a new task to the same loader,
 * file and list. invokeSuspend builds a KmlWriter in mode 0 and hands it to
 * XmlDocuments.writeDocument with the root name kml. The whole write runs in one step without
 * suspending.
 */
package app.storage2;

import kotlin.Unit;

import java.io.File;
import java.util.List;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import app.xml.XmlDocuments;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KmlWriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        KmlWriteTask task = (KmlWriteTask) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, but exceptions from
        // writing still reach the caller.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KmlWriteTask(this.exporter, this.file, this.measurements, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown before anything is written.
        CoroutineUtils.throwOnFailure(obj);
        FileLoader fileLoader = this.exporter;
        // Dereferencing the loader makes a null loader fail here with NullPointerException.
        fileLoader.getClass();
        // Mode 0 makes the writer fill the root element, and that in turn creates the mode 1
        // writer for the Folder.
        KmlWriter provider = new KmlWriter(fileLoader, this.measurements, 0);
        XmlDocuments.writeDocument(this.file, "kml", provider);
        return Unit.INSTANCE;
    }
}
