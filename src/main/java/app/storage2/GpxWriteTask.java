/*
 * Writes a list of measurements to a GPX file from a coroutine. create binds a fresh task to the
 * same loader, file and list. invokeSuspend wraps the list and loader in an EditorAction and
 * passes it to XmlDocuments.writeDocument with the root name gpx. The write runs in one step
 * without suspending.
 */
package app.storage2;

import kotlin.Unit;

import java.io.File;
import java.util.List;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import app.dynamiclink.EditorAction;

import app.xml.XmlDocuments;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GpxWriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final List measurements;
    public final FileLoader exporter;

    public GpxWriteTask(FileLoader fileLoader, File file2, List list, Continuation continuation) {
        super(2, continuation);
        this.exporter = fileLoader;
        this.file = file2;
        this.measurements = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        GpxWriteTask task = (GpxWriteTask) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit is returned. Exceptions from the write
        // still reach the caller of invoke.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GpxWriteTask(this.exporter, this.file, this.measurements, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any writing.
        CoroutineUtils.throwOnFailure(obj);
        FileLoader fileLoader = this.exporter;
        // getClass dereferences the loader, so a null loader fails here with NullPointerException,
        // before EditorAction is built.
        fileLoader.getClass();
        EditorAction action = new EditorAction(this.measurements, 9, fileLoader);
        // The whole document body is produced by the EditorAction callback, and this call only
        // names the file and the root element.
        XmlDocuments.writeDocument(this.file, "gpx", action);
        return Unit.INSTANCE;
    }
}
