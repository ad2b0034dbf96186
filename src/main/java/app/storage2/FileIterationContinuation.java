/*
 * Keeps the state of a suspended ContextFormatter.load call so it can be resumed later.
 * invokeSuspend saves the value it was resumed with, marks the state as resumed and calls load
 * again, passing this object as its continuation.
 */
package app.storage2;

import java.io.File;
import java.util.Iterator;

import app.core2.ContextFormatter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileIterationContinuation extends ContinuationImpl {
    public File file;
    public Iterator iterator;
    public final ContextFormatter function;
    public Object result;
    public int resumeState;

    public FileIterationContinuation(ContextFormatter contextFormatter, ContinuationImpl continuation) {
        super(continuation);
        this.function = contextFormatter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entering load, which marks the call as a
        // resume rather than a first call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.function.load(null, this);
    }
}
